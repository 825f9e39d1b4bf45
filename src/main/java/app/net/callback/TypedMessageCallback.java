/*
 * Echoes back a caller-chosen int. When ServerApi.getDataSuccess accepts the body under
 * HANDLER_PRAISE_PRODUCT_FAIL, HANDLER_PRAISE_PRODUCT_SUCCESS is posted with the type given at
 * construction as its payload.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class TypedMessageCallback extends RequestCallBack<String> {

    private final Handler handler;
    /**
     * Not read from the reply; it is passed through unchanged as the message payload.
     */
    private final int type;

    TypedMessageCallback(Handler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        if (ServerApi.getDataSuccess(handler, r.result, HandlerCodes.HANDLER_PRAISE_PRODUCT_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PRAISE_PRODUCT_SUCCESS, type);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
