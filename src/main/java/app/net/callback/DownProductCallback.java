/*
 * Forwards a request's outcome to a Handler under the HANDLER_DOWNIMAGE_* codes. onSuccess relies
 * entirely on ServerApi.getDataSuccess to judge the raw body, and posts the success code only on
 * true. The body content never reaches the handler.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * Sends 1080 without a payload when getDataSuccess, given 1081, accepts the body. Transport
 * failures send nothing.
 */
class DownProductCallback extends RequestCallBack<String> {

    /**
     * Handler bound once at construction.
     */
    private final Handler handler;

    DownProductCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(
            ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_DOWNIMAGE_FAIL)) {
            // No payload is attached.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_DOWNIMAGE_SUCCESS);
        }
    }

    /**
     * Empty, so a transport failure is silent toward the handler.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
