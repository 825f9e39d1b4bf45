/*
 * Cancels an order and reports only the result to a Handler. A body accepted by getDataSuccess
 * posts the success code, and a transport error posts the fail code. The same fail code goes to
 * the data check, so handlers see one failure code for both paths.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends 1131 with no payload once the body is accepted. The body itself is never parsed.
 */
class CancelOrderCallback extends RequestCallBack<String> {

    /**
     * Fixed at construction; every result goes to this one Handler.
     */
    private final Handler handler;

    CancelOrderCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Whatever the accepted body holds is discarded.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CANCEL_ORDER_FAIL)) {
            // Two-argument call, so the message has no payload.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CANCEL_ORDER_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 1132 is the same code the data check receives as 1131 + 1, so both failure paths look
        // alike to the handler.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CANCEL_ORDER_FAIL);
    }


}
