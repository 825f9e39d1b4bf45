/*
 * Maps an accepted reply onto ResultListResponse and hands its response field to the handler as
 * HANDLER_THEME_LIST_SUCCESS. ServerApi.getDataSuccess decides acceptance and is given the handler
 * and HANDLER_THEME_LIST_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.ResultListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class ResultListCallback extends RequestCallBack<String> {

    private final Handler handler;

    ResultListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        // Parsing is gated on this check, so gson only sees bodies the check accepted.
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_THEME_LIST_FAIL)) {
            ResultListResponse resultListResponse = ServerApi.gson
                    .fromJson(s, ResultListResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_THEME_LIST_SUCCESS, resultListResponse.response);
        }
    }

    /**
     * Transport failures are not reported to the handler.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
