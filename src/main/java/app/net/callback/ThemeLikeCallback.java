/*
 * Turns the ThemeLike reply into a bare signal: getDataSuccess checks the body under
 * HANDLER_THEME_LIKE_FAIL and, when it accepts, HANDLER_THEME_LIKE_SUCCESS goes out with arg1 0
 * and no obj.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * Sends 1007 without a payload when getDataSuccess, given 1008, accepts the body. Transport
 * failures send nothing.
 */
class ThemeLikeCallback extends RequestCallBack<String> {

    private final Handler handler;

    ThemeLikeCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The body itself is never parsed; only its acceptance matters.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_THEME_LIKE_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_THEME_LIKE_SUCCESS);

        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
