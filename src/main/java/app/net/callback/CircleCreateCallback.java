/*
 * Adapts the HTTP library's callback to Handler messages for one request. A body that
 * ServerApi.getDataSuccess accepts produces HANDLER_CIRCLE_CREATE_SUCCESS with no object attached.
 * A transport error produces HANDLER_CIRCLE_CREATE_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends 1139 with no payload once the body is accepted. The body itself is never parsed.
 */
class CircleCreateCallback extends RequestCallBack<String> {

    /**
     * Set once by the package-private constructor, so only code in app.net.callback can bind a
     * handler.
     */
    private final Handler handler;

    CircleCreateCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The data check and onFailure share 1140, so the handler sees one failure code for both
        // paths.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CIRCLE_CREATE_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_CREATE_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Neither error nor msg is forwarded, so the cause of the failure is lost here.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_CREATE_FAIL);
    }


}
