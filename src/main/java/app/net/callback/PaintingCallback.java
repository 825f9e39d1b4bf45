package app.net.callback;

import android.os.Handler;

import app.util.DebugLog;
import app.util.MessageSender;

import app.response.PaintingResponse;

import app.http.HttpCallback;

import app.httpresult.HttpResponse2;

import com.lidroid.xutils.exception.HttpException;

class PaintingCallback extends HttpCallback<String> {
    private final Handler handler;

    PaintingCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(HttpResponse2<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1188)) {
            DebugLog.i("首页玩彩绘:", responseInfo.result.toString());
            PaintingResponse result = ServerApi.gson.fromJson(responseInfo.result, PaintingResponse.class);
            MessageSender.sendMessage(handler, 1187, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, 1188);
    }
}
