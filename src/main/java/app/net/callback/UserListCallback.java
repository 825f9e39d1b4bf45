/*
 * Parses an accepted reply into UserListResponse and posts only the nested userList of its
 * response as HANDLER_ATTENTIONLIST_SUCCESS, so the handler receives the list itself rather than
 * the wrapper. ServerApi.getDataSuccess decides acceptance with HANDLER_ATTENTIONLIST_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.UserListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class UserListCallback extends RequestCallBack<String> {

    private final Handler handler;

    UserListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_ATTENTIONLIST_FAIL)) {
            UserListResponse response = ServerApi.gson
                    .fromJson(s, UserListResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ATTENTIONLIST_SUCCESS, response.response.userList);
        }
    }

    /**
     * Transport errors post nothing.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
