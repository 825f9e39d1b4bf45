package app.net.callback;

import app.net.http.HttpCallback;
import app.net.response.HttpResponse2;
import com.lidroid.xutils.exception.HttpException;

 class EmptyCallbackB extends HttpCallback<String> {
    @Override
    public void onSuccess(HttpResponse2<String> stringHttpResponse) {

    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
