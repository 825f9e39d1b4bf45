/*
 * Reports order details to the handler. The raw body is logged through DebugLog and checked by
 * ServerApi.getDataSuccess with HANDLER_ORDERDETAIL_FAIL. It is then parsed into
 * PaymentOrderResponse, whose response field is posted as HANDLER_ORDERDETAIL_SUCCESS. A transport
 * error posts HANDLER_ORDERDETAIL_FAIL, the same code given to the body check.
 */
package app.net.callback;

import android.os.Handler;

import app.util.DebugLog;
import app.util.MessageSender;
import response.PaymentOrderResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class PaymentOrderCallback extends RequestCallBack<String> {

    private final Handler handler;

    PaymentOrderCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        // Logging comes before the check, so rejected bodies are recorded as well.
        DebugLog.i("获取支付订单信息Response:" + s.toString());
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_ORDERDETAIL_FAIL)) {
            PaymentOrderResponse paymentOrderResponse = ServerApi.gson.fromJson(s, PaymentOrderResponse.class);
            MessageSender
                    .sendMessage(handler, HandlerCodes.HANDLER_ORDERDETAIL_SUCCESS, paymentOrderResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ORDERDETAIL_FAIL);
    }
}
