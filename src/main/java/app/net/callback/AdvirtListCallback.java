package app.net.callback;

import android.os.Handler;

import app.model.AdvirtListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;
import com.lidroid.xutils.exception.HttpException;

class AdvirtListCallback extends RequestCallBack<String> {

    private final Handler handler;

    AdvirtListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringHttpResponse) {
        String data = stringHttpResponse.result;
        if (ServerApi.getDataSuccess(handler, data, 1166)) {
            AdvirtListResponse result = ServerApi.gson.fromJson(data, AdvirtListResponse.class);
            MessageSender.sendMessage(handler, 1165, result.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        MessageSender.sendMessage(handler, 1166);

    }
}
