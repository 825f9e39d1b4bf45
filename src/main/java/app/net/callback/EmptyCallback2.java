package app.net.callback;

import com.lidroid.xutils.exception.HttpException;

import callback.HttpCallback;
import http.HttpResponse2;

/**
 * 不实现任何操作的回调
 */
class EmptyCallback2 extends HttpCallback<String> {

    EmptyCallback2() {
        super();
    }

    /**
     * Both outcomes are dropped, so this request's result never reaches any handler.
     */
    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

}
