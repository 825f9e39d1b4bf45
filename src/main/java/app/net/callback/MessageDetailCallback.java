/*
 * Delivers the response field of a DetailResponse to the handler as HANDLER_APPLIST_SUCCESS.
 * ServerApi.gson parses the body only after ServerApi.getDataSuccess has accepted it alongside the
 * HANDLER_APPLIST_FAIL code.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.DetailResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class MessageDetailCallback extends RequestCallBack<String> {

    private final Handler handler;

    MessageDetailCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_APPLIST_FAIL)) {
            DetailResponse detailResponse = ServerApi.gson
                    .fromJson(s, DetailResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_APPLIST_SUCCESS, detailResponse.response);
        }

    }

    /**
     * A transport failure leaves the handler without any message from this callback.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
