package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.ItemListResponse;

import app.http.HttpCallback;

import app.httpresult.HttpResponse2;

import com.lidroid.xutils.exception.HttpException;

class ItemListCallback extends HttpCallback<String> {
    private final Handler handler;

    ItemListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1180)) {
            ItemListResponse result = ServerApi.gson.fromJson(responseInfo.result, ItemListResponse.class);
            MessageSender.sendMessage(handler, 1179, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
