/*
 * Turns the WxOrder reply into handler messages: getDataSuccess screens the body under
 * HANDLER_WXORDER_INFO_FAIL, ServerApi.gson parses an accepted one into PayOrderParamsResponse,
 * and its response field is posted under HANDLER_WXORDER_INFO_SUCCESS; a transport failure posts
 * HANDLER_WXORDER_INFO_FAIL with no payload.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PayOrderParamsResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed PayOrderParamsResponse payload as 1121. 1122 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class WxOrderCallback extends RequestCallBack<String> {

    /**
     * Null makes every send a no-op.
     */
    private final Handler handler;

    WxOrderCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1122 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_WXORDER_INFO_FAIL)) {
            PayOrderParamsResponse bean = ServerApi.gson.fromJson(responseInfo.result, PayOrderParamsResponse.class);
            // The response field is the payload and is null if the body lacks it.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_WXORDER_INFO_SUCCESS, bean.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_WXORDER_INFO_FAIL);
    }


}
