/*
 * Receives the string body of a message-list request and checks it with ServerApi.getDataSuccess.
 * An accepted body is parsed with the shared ServerApi.gson into MessageListResponse, and its
 * response field is forwarded to the Handler. A transport failure is reported with a code from a
 * different pair.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.MessageListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * MessageListResponse的回调
 */
class MessageListCallback extends RequestCallBack<String> {

    /**
     * Target of all messages sent here; fixed at construction.
     */
    private final Handler handler;

    MessageListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An accepted body is parsed and its response field is sent as 1086. getDataSuccess is
        // given 1087.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_MESSAGELIST_FAIL)) {
            // The whole body string is parsed here, after getDataSuccess has already read the same
            // string.
            MessageListResponse messageListResponse = ServerApi.gson.fromJson(
                    responseInfo.result, MessageListResponse.class);
            // Only the response field is sent; the rest of the parsed object is dropped.
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_MESSAGELIST_SUCCESS, messageListResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failure is reported as 1085, not as 1087.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPDATECOVER_FAIL);
    }

}
