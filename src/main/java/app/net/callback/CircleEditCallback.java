package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Emits the same codes as CircleCreateCallback: 1139 on success and 1140 otherwise. Handlers
 * cannot tell the two classes apart.
 */
class CircleEditCallback extends RequestCallBack<String> {

    private final Handler handler;

    CircleEditCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 1140 is written out here, while the other class computes it as 1139 + 1.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, 1140)) {
            MessageSender.sendMessage(handler, 1139);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, 1140);
    }


}
