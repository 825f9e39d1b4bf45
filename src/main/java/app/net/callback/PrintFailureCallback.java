/*
 * Reports the outcome of a release request to the handler. It sends release success when
 * ServerApi.getDataSuccess accepts the body and release fail on a transport error, so the handler
 * hears back on the transport-error path as well.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

class PrintFailureCallback extends RequestCallBack<String> {

    private final Handler handler;

    PrintFailureCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The release-fail code is passed to getDataSuccess for the case where the body is
        // rejected.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_RELEASE_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_RELEASE_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On transport failure the text is printed, and the handler receives 1076.
        System.out.println(msg);
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_RELEASE_FAIL);
    }

}
