/*
 * Delivers a painting list to a Handler. An accepted body is logged, parsed into PaintingResponse
 * and sent as HANDLER_COLOUREDINDEX_SUCCESS with its response field. A transport error posts
 * HANDLER_COLOUREDINDEX_FAIL. Nothing is parsed before ServerApi.getDataSuccess approves the raw
 * string.
 */
package app.net.callback;

import android.os.Handler;

import app.util.DebugLog;
import app.util.MessageSender;

import app.response.PaintingResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class ColouredIndexCallback extends RequestCallBack<String> {
    /**
     * Handler for both outcomes; it is fixed at construction.
     */
    private final Handler handler;

    ColouredIndexCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_COLOUREDINDEX_FAIL)) {
            // The full raw body is logged before parsing. toString on a String returns the same
            // string.
            DebugLog.i("首页玩彩绘:", responseInfo.result.toString());
            PaintingResponse result = ServerApi.gson.fromJson(responseInfo.result, PaintingResponse.class);
            // Only result.response is sent; the wrapper is dropped.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_COLOUREDINDEX_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The error and message are ignored.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_COLOUREDINDEX_FAIL);
    }
}
