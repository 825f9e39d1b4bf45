package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Reports a post outcome. 1209 is posted when getDataSuccess accepts the body, and 1210 is posted
 * on transport failure.
 */
class PostResultCallback extends RequestCallBack<String> {

    private final Handler handler;

    PostResultCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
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
