/*
 * Handles a red-or-sign request. ServerApi.getDataSuccess checks the body, an accepted body is
 * parsed into ItemListResponse, and its response field goes to the Handler as
 * HANDLER_REDORSIGN_SUCCESS. Transport failures produce no message.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.ItemListResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class RedOrSignCallback extends RequestCallBack<String> {
    private final Handler handler;

    RedOrSignCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // HANDLER_REDORSIGN_FAIL is passed to the check, and a false result skips parsing.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_REDORSIGN_FAIL)) {
            ItemListResponse result = ServerApi.gson.fromJson(responseInfo.result, ItemListResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_REDORSIGN_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
