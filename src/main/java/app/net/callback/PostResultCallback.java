package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import http.HttpResponse2;
import callback.HttpCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * Reports a post outcome. 1209 is posted when getDataSuccess accepts the body, and 1210 is posted
 * on transport failure.
 */
class PostResultCallback extends HttpCallback<String> {

    private final Handler handler;

    PostResultCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, 1210)) {
            MessageSender.sendMessage(handler, 1209);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, 1210);
    }
}
