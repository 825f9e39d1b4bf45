/*
 * Handles the reply to an order submit. The raw body is logged first. If ServerApi.getDataSuccess
 * then accepts it, only the accountBuyId of the parsed SubmitOrderResponse is posted, with the
 * submit success code. A transport error is logged and sent as the submit fail code, so the caller
 * hears back on both paths.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.SubmitOrderResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.DebugLog;
import app.util.MessageSender;

/**
 * 提交订单
 */
class SubmitOrderCallback extends RequestCallBack<String> {

    private final Handler handler;

    SubmitOrderCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Logged before the check, so rejected bodies also appear in the log.
        DebugLog.i("提交订单:" + responseInfo.result.toString());
        if (ServerApi.getDataSuccess(handler, responseInfo.result,
                HandlerCodes.HANDLER_CUSTOMSUBMIT_FAIL)) {// 提交订单
            SubmitOrderResponse submitOrderResponse = ServerApi.gson.fromJson(
                    responseInfo.result, SubmitOrderResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_CUSTOMSUBMIT_SUCCESS,
                    submitOrderResponse.response.accountBuyId);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        DebugLog.i("提交订单:" + msg);
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CUSTOMSUBMIT_FAIL);
    }

}
