/*
 * Converts an accepted reply into TitleListResponse and posts the response field as
 * HANDLER_PRODUCT_LIST_SUCCESS. The check is ServerApi.getDataSuccess with
 * HANDLER_PRODUCT_LIST_FAIL, and nothing is parsed when it fails.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.TitleListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class TitleListCallback extends RequestCallBack<String> {

    private final Handler handler;

    TitleListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_PRODUCT_LIST_FAIL)) {

            TitleListResponse response = ServerApi.gson
                    .fromJson(s, TitleListResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PRODUCT_LIST_SUCCESS, response.response);
        }
    }

    /**
     * A failed request leaves the handler without a message.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
