/*
 * Turns a product response into a CircleProductResponse and delivers its response field to a
 * Handler. Control goes from the HTTP library into onSuccess, through ServerApi.getDataSuccess,
 * then through ServerApi.gson. onFailure bypasses all of that and posts the failure code directly.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CircleProductResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed CircleProductResponse payload as 1145. 1146 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class CircleProductCallback extends RequestCallBack<String> {

    /**
     * Handler that every outcome is posted to; it is set once.
     */
    private final Handler handler;

    CircleProductCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1146 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CIRCLE_PRODUCT_FAIL)) {
            // Parsing happens only after a true check, so a rejected body is never turned into an
            // object.
            CircleProductResponse bean = ServerApi.gson.fromJson(responseInfo.result, CircleProductResponse.class);
            // The handler receives the response field, not the whole parsed CircleProductResponse.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_PRODUCT_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Error details are dropped.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_PRODUCT_FAIL);
    }


}
