/*
 * Reports an action's outcome with bare codes. HANDLER_PICKUP_SUCCESS is posted once
 * ServerApi.getDataSuccess accepts the body, and HANDLER_PICKUP_FAIL when the request itself
 * fails.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class PostResultCallback extends RequestCallBack<String> {

    private final Handler handler;

    PostResultCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        // No field of the reply is read; only acceptance matters.
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_PICKUP_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PICKUP_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PICKUP_FAIL);
    }
}
