package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.http.HttpCallback;

import app.httpresult.HttpResponse2;

import com.lidroid.xutils.exception.HttpException;

class NoDataCallback extends HttpCallback<String> {
    private final Handler handler;

    NoDataCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1020)) {
            MessageSender.sendMessage(handler, 1019);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
