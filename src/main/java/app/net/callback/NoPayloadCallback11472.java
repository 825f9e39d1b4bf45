package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import callback.HttpCallback;
import http.HttpResponse2;

/**
 * Emits the same codes as NoPayloadCallback1147: 1147 on success and 1148 otherwise. Handlers
 * cannot tell the two classes apart.
 */
class NoPayloadCallback11472 extends HttpCallback<String> {

    private final Handler handler;

    NoPayloadCallback11472(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        // 1148 is written out here, while the other class computes it as 1147 + 1.
        if (ApiHelper.getDataSuccess(handler,  responseInfo.result, 1148)) {
            MessageSender.sendMessage(handler, 1147);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, 1148);
    }


}
