/*
 * Posts a bare HANDLER_DISCUSS_PRODUCT_SUCCESS when ServerApi.getDataSuccess accepts the body
 * given HANDLER_DISCUSS_PRODUCT_FAIL. Nothing from the reply is parsed or forwarded.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class SimpleMessageCallback extends RequestCallBack<String> {

    private final Handler handler;

    SimpleMessageCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;

        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_DISCUSS_PRODUCT_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DISCUSS_PRODUCT_SUCCESS);
        }
    }

    /**
     * Network errors are not passed on to the handler.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
