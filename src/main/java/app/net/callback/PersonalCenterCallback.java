package app.net.callback;

import android.os.Handler;
import android.util.Log;

import app.util.MessageSender;
import response.PersonalCenterResponse;
import http.HttpResponse2;
import callback.HttpCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * Logs the raw body, then posts 1065 with the parsed response once getDataSuccess accepts it under
 * 1066. Transport failures post nothing.
 */
class PersonalCenterCallback extends HttpCallback<String> {

    private final Handler handler;

    PersonalCenterCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> r) {
        String s = r.result;
        Log.i("个人用户中心:", s.toString());
        if (ServerApi.getDataSuccess(handler, s, 1066)) {
            PersonalCenterResponse personalCenterResponse = ServerApi.gson
                    .fromJson(s, PersonalCenterResponse.class);
            MessageSender
                    .sendMessage(handler, 1065, personalCenterResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
