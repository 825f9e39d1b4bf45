/*
 * Handles a user search. The body passes through ServerApi.getDataSuccess, an accepted body is
 * parsed into UserBriefListResponse, and its response field goes to the Handler as
 * HANDLER_USER_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.UserBriefListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * UserBriefListResponse的回调
 */
class SearchUserCallback extends RequestCallBack<String> {

    /**
     * Receives the success message; fixed at construction.
     */
    private final Handler handler;

    SearchUserCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1095, is parsed, and its response field
        // goes out as 1094.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_USER_FAIL)) {
            // This runs only after the check returns true, so rejected bodies are not parsed.
            UserBriefListResponse userBriefListResponse = ServerApi.gson.fromJson(
                    responseInfo.result, UserBriefListResponse.class);
            // Only the response field is sent as the payload.
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_USER_SUCCESS, userBriefListResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
