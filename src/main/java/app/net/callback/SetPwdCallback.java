/*
 * Turns the reply to the SetPwd request into a handler message: ServerApi.getDataSuccess checks
 * the raw body with HANDLER_SETPWD_FAIL as its failure code, and only an accepted body leads to
 * HANDLER_SETPWD_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1041 without a payload once getDataSuccess accepts the body under 1042. Transport failures
 * post nothing.
 */
class SetPwdCallback extends RequestCallBack<String> {

    /**
     * Receives every message; a null handler makes MessageSender drop them.
     */
    private final Handler handler;

    SetPwdCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;

        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_SETPWD_FAIL)) {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_SETPWD_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
