/*
 * Delivers the login reply to a Handler. The raw body is put in s, validated by
 * ServerApi.getDataSuccess, then parsed with the shared ServerApi.gson into DataListResponse, the
 * same model GetPwdCallback uses. Its response field is posted as HANDLER_LOGIN_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.DataListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1031 with the parsed list once getDataSuccess accepts the body under 1032. Transport
 * failures post nothing.
 */
class LoginCallback extends RequestCallBack<String> {

    /**
     * Receiver of the login result; it is fixed at construction.
     */
    private final Handler handler;

    LoginCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        // The same string feeds both the check and the parse.
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_LOGIN_FAIL)) {
            DataListResponse dataListResponse = ServerApi.gson
                    .fromJson(s, DataListResponse.class);
            // Only the inner response field is sent to the handler.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_LOGIN_SUCCESS, dataListResponse.response);
        }

    }

    /**
     * Left empty, so a network failure posts no message and the handler hears nothing.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
