package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.ContentMessageResponse;
import http.HttpResponse2;
import callback.HttpCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1025 with the parsed response field once getDataSuccess accepts the body under 1026.
 * Transport failures post nothing.
 */
class ContentMessageCallback extends HttpCallback<String> {

    private final Handler handler;

    ContentMessageCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, 1026)) {
            ContentMessageResponse contentMessageResponse = ServerApi.gson.fromJson(s, ContentMessageResponse.class);
            MessageSender
                    .sendMessage(handler, 1025, contentMessageResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
