/*
 * Turns the SrcPs list reply into a handler message: the raw body is checked by
 * ServerApi.getDataSuccess, parsed with the shared ServerApi.gson into SrcPsListResponse, and its
 * response field becomes the obj of the HANDLER_SRCLIST_SUCCESS message.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.SrcPsListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * SrcPsListResponse的回调
 */
class SrcPsListCallback extends RequestCallBack<String> {

    private final Handler handler;

    SrcPsListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1116, is parsed, and its response field
        // goes out as 1115.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_SRCLIST_FAIL)) {
            // Gson leaves response null when the body has no such field, and that null is then
            // sent as the payload.
            SrcPsListResponse srcPsListResponse = ServerApi.gson.fromJson(
                    responseInfo.result, SrcPsListResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_SRCLIST_SUCCESS, srcPsListResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
