package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import callback.HttpCallback;
import http.HttpResponse2;

/**
 * Sends 1119 with no payload once getDataSuccess accepts the body. The body itself is never
 * parsed.
 */
class NoPayloadCallback1119 extends HttpCallback<String> {

    private final Handler handler;

    NoPayloadCallback1119(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        // 1120 is handed to the data check as its failure code.
        if (ApiHelper.getDataSuccess(handler,  responseInfo.result, 1119 + 1)) {
            MessageSender.sendMessage(handler, 1119);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
