/*
 * Turns the body of a request into Handler messages. ServerApi.getDataSuccess decides whether the
 * body is usable, an accepted body is parsed into PricePsListResponse with ServerApi.gson, and its
 * response field is sent. A failed request sends the failure code directly.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.PricePsListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed PricePsListResponse payload as 1159. 1160 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class PIndexNewCallback extends RequestCallBack<String> {

    /**
     * All messages from both overrides go to this Handler.
     */
    private final Handler handler;

    PIndexNewCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1160 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_PS_PINDEXNEW_FAIL)) {
            PricePsListResponse bean = ServerApi.gson.fromJson(responseInfo.result, PricePsListResponse.class);
            // PsPeriodsDetailCallback parses the same PricePsListResponse type but sends under its
            // own codes.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PS_PINDEXNEW_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PS_PINDEXNEW_FAIL);
    }


}
