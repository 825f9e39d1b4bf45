/*
 * Reports the result of an HTTP request to a Handler as a bare message code. onSuccess runs the
 * raw body through ServerApi.getDataSuccess and posts HANDLER_CIRCLE_CANCELUSER_SUCCESS only when
 * the check returns true. onFailure always posts the failure code.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends 1157 with no payload once the body is accepted. The body itself is never parsed.
 */
class CircleCancelUserCallback extends RequestCallBack<String> {

    /**
     * The one destination for both callbacks; it is fixed when the callback is built.
     */
    private final Handler handler;

    CircleCancelUserCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // There is no else branch, so a false result posts nothing from this method.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CIRCLE_CANCELUSER_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_CANCELUSER_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 1158 matches the 1157 + 1 that the data check receives, so both failure paths look alike
        // to the handler.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_CANCELUSER_FAIL);
    }


}
