/*
 * Turns the UpdateCover reply into a bare signal with no payload; the body is only checked by
 * getDataSuccess, never parsed.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * Success sends 1084. 1085 is both the code given to getDataSuccess and the message sent on
 * transport failure.
 */
class UpdateCoverCallback extends RequestCallBack<String> {

    /**
     * Null makes both paths silent.
     */
    private final Handler handler;

    UpdateCoverCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_UPDATECOVER_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPDATECOVER_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The HttpException and msg are dropped; the screen sees only the code, with arg1 0 and
        // obj null.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPDATECOVER_FAIL);
    }
}
