/*
 * Parses an accepted reply into OptionResponse and posts its response field as
 * HANDLER_DISCUSS_LIST_SUCCESS. ServerApi.getDataSuccess decides acceptance with the
 * HANDLER_DISCUSS_LIST_FAIL code, and a rejected body is never parsed.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.OptionResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class OptionListCallback extends RequestCallBack<String> {

    private final Handler handler;

    OptionListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_DISCUSS_LIST_FAIL)) {

            OptionResponse response = ServerApi.gson
                    .fromJson(s, OptionResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DISCUSS_LIST_SUCCESS, response.response);
        }
    }

    /**
     * A failed request sends no message to the handler.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
