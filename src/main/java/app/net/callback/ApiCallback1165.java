package app.net.callback;

import android.os.Handler;

import app.model.ApiHelper;
import app.net.http.HttpCallback;
import app.net.response.HttpResponse2;
import app.util.MessageSender;
import com.lidroid.xutils.exception.HttpException;

class ApiCallback1165 extends HttpCallback<String> {

    private final Handler handler;

    ApiCallback1165(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> stringHttpResponse) {
        String data = stringHttpResponse.result;
        if (ServerApi.getDataSuccess(handler, data, 1166)) {
            ApiHelper result = ServerApi.gson.fromJson(data, ApiHelper.class);
            MessageSender.sendMessage(handler, 1165, result.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        MessageSender.sendMessage(handler, 1166);

    }
}
