package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.GetListResponse;

import app.http.HttpCallback;

import app.httpresult.HttpResponse2;

import com.lidroid.xutils.exception.HttpException;

class GetListCallback extends HttpCallback<String> {
    private final Handler handler;

    GetListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1174)) {
            GetListResponse result = ServerApi.gson.fromJson(responseInfo.result, GetListResponse.class);
            MessageSender.sendMessage(handler, 1173, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
