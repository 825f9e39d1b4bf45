/*
 * Reports an HTTP request's outcome to a Handler using the HANDLER_CIRCLE_CREATE_* constants
 * rather than codes of its own. If a create and an edit report to the same handler, the handler
 * cannot tell from the code alone which one answered. Only a body accepted by
 * ServerApi.getDataSuccess posts success.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Emits the same codes as CircleCreateCallback: 1139 on success and 1140 otherwise. Handlers
 * cannot tell the two classes apart.
 */
class CircleEditCallback extends RequestCallBack<String> {

    /**
     * Target of every message; it is bound once at construction.
     */
    private final Handler handler;

    CircleEditCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 1140 is written out here, while the other class computes it as 1139 + 1.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CIRCLE_CREATE_FAIL)) {
            // No payload is attached; the body string is not parsed.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_CREATE_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Both error and msg are dropped before the message is sent.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_CREATE_FAIL);
    }


}
