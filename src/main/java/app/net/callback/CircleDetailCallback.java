/*
 * Turns a successful detail response into a CircleDetailResponse and hands its response field to a
 * Handler. The raw string is first validated by ServerApi.getDataSuccess, then parsed with the
 * shared ServerApi.gson. Transport errors skip parsing entirely and post the failure code.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CircleDetailResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed CircleDetailResponse payload as 1143. 1144 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class CircleDetailCallback extends RequestCallBack<String> {

    /**
     * Handler that receives both the payload message and the failure message.
     */
    private final Handler handler;

    CircleDetailCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1144 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CIRCLE_DETAIL_FAIL)) {
            // The body is parsed only after the check passes. A body that passes but does not fit
            // the model can still make fromJson throw inside this callback.
            CircleDetailResponse bean = ServerApi.gson.fromJson(responseInfo.result, CircleDetailResponse.class);
            // Only the response field reaches the handler; the rest of the parsed object is
            // discarded.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_DETAIL_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_DETAIL_FAIL);
    }


}
