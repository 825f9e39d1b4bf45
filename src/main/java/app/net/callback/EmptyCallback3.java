package app.net.callback;

import app.http.HttpCallback;

import app.httpresult.HttpResponse2;

import com.lidroid.xutils.exception.HttpException;

class EmptyCallback3 extends HttpCallback<String> {
    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
