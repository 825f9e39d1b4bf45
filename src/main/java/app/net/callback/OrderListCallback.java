/*
 * Handles an order-list request. The raw body is logged through DebugLog and checked by
 * ServerApi.getDataSuccess, and an accepted body is parsed into MyOrderResponse, whose response
 * field goes to the Handler. A transport failure sends the same failure code that the check
 * receives.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.DebugLog;
import app.util.MessageSender;
import model.MyOrderResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed MyOrderResponse payload as 1127. 1128 marks a failed request or a body rejected
 * by getDataSuccess.
 */
class OrderListCallback extends RequestCallBack<String> {
    /**
     * Destination of all messages; assigned once in the constructor.
     */
    private final Handler handler;

    OrderListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        // Logged before the data check, so rejected bodies are logged as well.
        DebugLog.i("我的订单:>>" + responseInfo.result.toString());
        // Parsing happens only after the check, which is given 1128 as its failure code.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_ORDER_LIST_FAIL)) {
            MyOrderResponse bean = ServerApi.gson.fromJson(responseInfo.result, MyOrderResponse.class);
            // The message carries bean.response, not the whole MyOrderResponse.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ORDER_LIST_SUCCESS, bean.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Sent directly, with no payload.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ORDER_LIST_FAIL);
    }

    
    
}
