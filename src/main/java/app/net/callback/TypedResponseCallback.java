package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.TypedListResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class TypedResponseCallback extends RequestCallBack<String> {
    private final Handler handler;
    private final String type;

    TypedResponseCallback(Handler handler, String type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1184)) {
            TypedListResponse result = ServerApi.gson.fromJson(responseInfo.result, TypedListResponse.class);
            // "start" requests get the raw JSON instead of the parsed response
            if (type.equals("start")) {
                MessageSender.sendMessage(handler, 1183, responseInfo.result);
            } else {
                MessageSender.sendMessage(handler, 1183, result.response);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, 1184);
    }
}
