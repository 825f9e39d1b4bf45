/*
 * Parses a circle list body into CircleListResponse and posts its response field to a Handler.
 * ServerApi.getDataSuccess gates the parse. The shared ServerApi.gson does the conversion. A
 * transport error posts the failure code without touching the body.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.CircleListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed CircleListResponse payload as 1141. 1142 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class CircleListCallback extends RequestCallBack<String> {

    /**
     * Receives both the list payload and the failure code.
     */
    private final Handler handler;

    CircleListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1142 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_CIRCLE_LIST_FAIL)) {
            // fromJson runs on the same string the check already read. A body that passes the
            // check but does not fit the model can still make it throw here.
            CircleListResponse bean = ServerApi.gson.fromJson(responseInfo.result, CircleListResponse.class);
            // Only bean.response is sent; the wrapping object is not kept.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_LIST_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The cause of the transport failure is discarded.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CIRCLE_LIST_FAIL);
    }


}
