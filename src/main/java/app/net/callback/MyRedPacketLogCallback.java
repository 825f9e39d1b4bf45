/*
 * Follows the same flow as MyRedPacketCallback, with the same SearchArticleResponse type and the
 * same HANDLER_MY_RED codes. A checked and parsed body sends its response field, and a transport
 * failure sends nothing.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.SearchArticleResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

/**
 * Because the codes match MyRedPacketCallback, a handler that receives from both cannot tell them
 * apart by message code.
 */
class MyRedPacketLogCallback extends RequestCallBack<String> {
    private final Handler handler;

    MyRedPacketLogCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_MY_RED_FAIL)) {
            SearchArticleResponse result = ServerApi.gson.fromJson(responseInfo.result, SearchArticleResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_MY_RED_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
