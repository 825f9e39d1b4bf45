/*
 * Handles a periods-detail request. The body is checked by ServerApi.getDataSuccess, an accepted
 * body is parsed with ServerApi.gson, and its response field is sent to the Handler. A failed
 * request sends the failure code directly.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PricePsListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Parses with the PricePsListResponse model but reports under its own codes: 1161 on success, 1162 on
 * failure or rejection.
 */
class PsPeriodsDetailCallback extends RequestCallBack<String> {

    /**
     * Destination of every message; set once.
     */
    private final Handler handler;

    PsPeriodsDetailCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The check receives HANDLER_PS_PERIODSDETAIL_FAIL, the same code that onFailure sends.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_PS_PERIODSDETAIL_FAIL)) {
            // The model class is shared with PIndexNewCallback, so both responses must
            // fit that shape.
            PricePsListResponse bean = ServerApi.gson.fromJson(responseInfo.result, PricePsListResponse.class);
            // Only the response field is sent as the payload.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PS_PERIODSDETAIL_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PS_PERIODSDETAIL_FAIL);
    }


}
