package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.AddListResponse;

import app.http.HttpCallback;

import app.httpresult.HttpResponse2;

import com.lidroid.xutils.exception.HttpException;

class AddListSecondCallback extends HttpCallback<String> {
    private final Handler handler;

    AddListSecondCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1186)) {
            AddListResponse result = ServerApi.gson.fromJson(responseInfo.result, AddListResponse.class);
            MessageSender.sendMessage(handler, 1185, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, 1186);
    }
}
