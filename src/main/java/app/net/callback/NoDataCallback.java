/*
 * HTTP callback for requests whose reply carries no payload. When ServerApi.getDataSuccess accepts
 * the body, HANDLER_FEEDBACK_SUCCESS is posted to the handler, and HANDLER_FEEDBACK_FAIL is the
 * code passed for a rejection. Transport failures post nothing.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class NoDataCallback extends RequestCallBack<String> {
    private final Handler handler;

    NoDataCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_FEEDBACK_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_FEEDBACK_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
