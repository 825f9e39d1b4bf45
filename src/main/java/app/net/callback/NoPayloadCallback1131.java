package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import callback.HttpCallback;
import http.HttpResponse2;

/**
 * Sends 1131 with no payload once the body is accepted. The body itself is never parsed.
 */
class NoPayloadCallback1131 extends HttpCallback<String> {

    private final Handler handler;

    NoPayloadCallback1131(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        if (ApiHelper.getDataSuccess(handler,  responseInfo.result, 1131 + 1)) {
            MessageSender.sendMessage(handler, 1131);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 1132 is the same code the data check receives as 1131 + 1, so both failure paths look
        // alike to the handler.
        MessageSender.sendMessage(handler, 1132);
    }


}
