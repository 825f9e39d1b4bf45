package app.net.callback;

import http.HttpResponse2;
import callback.HttpCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * Both success and failure are ignored, so the caller receives nothing.
 */
class SilentRequestCallback extends HttpCallback<String> {

    @Override
    public void onSuccess(HttpResponse2<String> r) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
