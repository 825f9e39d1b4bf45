package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.UserListResponse;
import http.HttpResponse2;
import callback.HttpCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1092 with only the nested userList, not the whole response, once getDataSuccess accepts
 * the body under 1093.
 */
class UserListCallback extends HttpCallback<String> {

    private final Handler handler;

    UserListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, 1093)) {
            UserListResponse response = ServerApi.gson
                    .fromJson(s, UserListResponse.class);
            MessageSender.sendMessage(handler, 1092, response.response.userList);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
