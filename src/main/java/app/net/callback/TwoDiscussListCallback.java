/*
 * Turns the TwoDiscussList reply into a handler message: getDataSuccess checks the raw body
 * against HANDLER_TWOCOMMENTLIST_FAIL, then ServerApi.gson parses it into TwoDiscussListResponse
 * and the response field is posted under HANDLER_TWOCOMMENTLIST_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.TwoDiscussListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * TwoDiscussListResponse的回调
 */
class TwoDiscussListCallback extends RequestCallBack<String> {

    /**
     * A null handler means nothing is delivered.
     */
    private final Handler handler;

    TwoDiscussListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, which is given 1072, is parsed and sent as 1071
        // with its response field.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_TWOCOMMENTLIST_FAIL)) {
            // The local named response holds the whole reply; its own response field is the
            // payload, null if absent in the body.
            TwoDiscussListResponse response = ServerApi.gson.fromJson(responseInfo.result, TwoDiscussListResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_TWOCOMMENTLIST_SUCCESS, response.response);
        }
    }

    /**
     * Transport failures send no message to the handler.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
