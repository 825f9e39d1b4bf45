/*
 * Handles the result of a painter-info request. The body is checked by ServerApi.getDataSuccess,
 * and an accepted body is parsed into PainterInfoResponse, whose response field goes to the
 * Handler under HANDLER_USER_OTHERINFO_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.PainterInfoResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * PainterInfoResponse 的回调
 */
class PainterInfoCallback extends RequestCallBack<String> {

    /**
     * Receives the success message; fixed at construction.
     */
    private final Handler handler;

    PainterInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1066, is parsed, and its response field
        // goes out as 1065.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_USER_OTHERINFO_FAIL)) {
            // The same body string that was checked above is parsed again here.
            PainterInfoResponse painterInfoResponse = ServerApi.gson.fromJson(responseInfo.result,
                    PainterInfoResponse.class);
            // Only the response field is sent; the rest of the parsed object is discarded.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_USER_OTHERINFO_SUCCESS,
                    painterInfoResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
