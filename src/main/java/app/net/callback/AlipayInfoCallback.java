/*
 * Passes the Alipay order parameters to a Handler. A body accepted by getDataSuccess is parsed
 * into PayOrderParamsResponse, and only its response field goes out under
 * HANDLER_ALIPAY_INFO_SUCCESS, while a transport error posts HANDLER_ALIPAY_INFO_FAIL with no
 * payload. Parsing happens only after the check, so a rejected body is never handed to Gson.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PayOrderParamsResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Parses with the PayOrderParamsResponse model but reports under its own codes: 1125 on success, 1126 on
 * failure or rejection.
 */
class AlipayInfoCallback extends RequestCallBack<String> {

    /**
     * Set once in the constructor; all results of this request reach only this Handler.
     */
    private final Handler handler;

    AlipayInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // HANDLER_ALIPAY_INFO_FAIL is given to the check, so a rejected body and a transport error
        // can share one failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_ALIPAY_INFO_FAIL)) {
            // The model class is shared with WxOrderCallback, so both responses must
            // fit that shape.
            PayOrderParamsResponse bean = ServerApi.gson.fromJson(responseInfo.result, PayOrderParamsResponse.class);
            // bean.response is forwarded, not the whole bean; a missing response field arrives as
            // a null payload.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ALIPAY_INFO_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The HttpException and the message text are dropped, so the handler learns only that the
        // call failed.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ALIPAY_INFO_FAIL);
    }


}
