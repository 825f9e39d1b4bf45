/*
 * Reports a wallet-log request. The body is checked by ServerApi.getDataSuccess, parsed into
 * GetListResponse on success, and its response field is sent as HANDLER_MY_WALLETLOG_SUCCESS. A
 * transport failure is ignored.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;

import app.response.GetListResponse;

import com.lidroid.xutils.http.callback.RequestCallBack;

import com.lidroid.xutils.http.ResponseInfo;

import com.lidroid.xutils.exception.HttpException;

class MyWalletLogCallback extends RequestCallBack<String> {
    private final Handler handler;

    MyWalletLogCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The failure code is handed to the check, and nothing is parsed unless the check returns
        // true.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_MY_WALLETLOG_FAIL)) {
            GetListResponse result = ServerApi.gson.fromJson(responseInfo.result, GetListResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_MY_WALLETLOG_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
