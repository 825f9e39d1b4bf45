package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import callback.HttpCallback;
import http.HttpResponse2;
import app.util.MessageSender;

/**
 * Sends 1075 when getDataSuccess, given 1076, accepts the body.
 */
class PrintFailureCallback extends HttpCallback<String> {

    private final Handler handler;

    PrintFailureCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1076)) {
            MessageSender.sendMessage(handler, 1075);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On transport failure the text is only printed, and the handler receives nothing.
        System.out.println(msg);
    }

}
