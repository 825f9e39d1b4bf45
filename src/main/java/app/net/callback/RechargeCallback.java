/*
 * Handles a recharge request. The body is checked by ServerApi.getDataSuccess, and an accepted
 * body is parsed into MySearchResponse, whose response field is sent as HANDLER_RECHARGE_SUCCESS.
 * onFailure is empty, so a transport error sends nothing.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.MySearchResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class RechargeCallback extends RequestCallBack<String> {
    private final Handler handler;

    RechargeCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing runs only when the check, given HANDLER_RECHARGE_FAIL, returns true.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_RECHARGE_FAIL)) {
            MySearchResponse result = ServerApi.gson.fromJson(responseInfo.result, MySearchResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_RECHARGE_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
