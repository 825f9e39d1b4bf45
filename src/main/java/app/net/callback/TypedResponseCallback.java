/*
 * HTTP callback that checks the response body with ServerApi.getDataSuccess, passing
 * HANDLER_BANNERINDEX_FAIL, and posts HANDLER_BANNERINDEX_SUCCESS to the handler when the body is
 * accepted. The type given at construction picks the payload: the raw JSON string for "start",
 * otherwise the response field of the body parsed as TypedListResponse.
 */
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
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_BANNERINDEX_FAIL)) {
            TypedListResponse result = ServerApi.gson.fromJson(responseInfo.result, TypedListResponse.class);
            // "start" requests get the raw JSON instead of the parsed response
            if (type.equals("start")) {
                MessageSender.sendMessage(handler, HandlerCodes.HANDLER_BANNERINDEX_SUCCESS, responseInfo.result);
            } else {
                MessageSender.sendMessage(handler, HandlerCodes.HANDLER_BANNERINDEX_SUCCESS, result.response);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failures post the same fail code the body check uses, so the handler sees a
        // single failure code for both.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_BANNERINDEX_FAIL);
    }
}
