package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.UserInfoResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1049 with the parsed user info once getDataSuccess accepts the body under 1050. Transport
 * failures post nothing.
 */
class UserInfoCallback extends RequestCallBack<String> {

    private final Handler handler;

    UserInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, 1050)) {
            UserInfoResponse response = ServerApi.gson
                    .fromJson(s, UserInfoResponse.class);
            MessageSender.sendMessage(handler, 1049, response.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
