/*
 * Parses a user list body into CircleUsersResponse and posts its response field under the
 * HANDLER_FANSLIST_* codes, not a circle-specific pair. A handler therefore cannot tell this reply
 * from any other HANDLER_FANSLIST_SUCCESS by its code. Transport errors are swallowed.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CircleUsersResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed CircleUsersResponse payload as 1067 once getDataSuccess accepts the body.
 */
class CircleUsersCallback extends RequestCallBack<String> {

    /**
     * Destination for the single success message; it is assigned once.
     */
    private final Handler handler;

    CircleUsersCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 1068 reaches the handler only through this data check, as its failure code.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_FANSLIST_FAIL)) {
            // The parse happens only after the check passes, using the shared ServerApi.gson
            // instance.
            CircleUsersResponse bean = ServerApi.gson.fromJson(responseInfo.result, CircleUsersResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_FANSLIST_SUCCESS, bean.response);
        }
    }


    /**
     * The body is empty: a transport failure posts no message, so a caller waiting on the handler
     * hears nothing.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
