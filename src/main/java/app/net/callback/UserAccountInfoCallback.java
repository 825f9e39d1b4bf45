/*
 * Turns the UserAccountInfo reply into a handler message: after getDataSuccess accepts the body
 * under HANDLER_USERMSG_FAIL, ServerApi.gson parses it as DataListResponse and the response field
 * becomes the obj of HANDLER_USERMSG_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.DataListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1051 with the parsed list once getDataSuccess accepts the body under 1052. Transport
 * failures post nothing.
 */
class UserAccountInfoCallback extends RequestCallBack<String> {

    /**
     * A null handler drops the message; the body is still parsed.
     */
    private final Handler handler;

    UserAccountInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;

        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_USERMSG_FAIL)) {
            // A body without a response field gives a null payload.
            DataListResponse response = ServerApi.gson
                    .fromJson(s, DataListResponse.class);

            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_USERMSG_SUCCESS, response.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
