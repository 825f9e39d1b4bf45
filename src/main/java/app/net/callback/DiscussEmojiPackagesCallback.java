/*
 * Loads emoji package data for a Handler. The body string is validated by ServerApi.getDataSuccess
 * under HANDLER_PACKAGE_LIST_FAIL, parsed into DiscussEmojiPackagesResponse, and its response
 * field is posted as HANDLER_PACKAGE_LIST_SUCCESS. Transport failures post nothing.
 */
package app.net.callback;

import android.os.Handler;

import app.model.DiscussEmojiPackagesResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;
import com.lidroid.xutils.exception.HttpException;

 class DiscussEmojiPackagesCallback extends RequestCallBack<String> {

    /**
     * Single destination handler, assigned once.
     */
    private final Handler handler;

    DiscussEmojiPackagesCallback(Handler handler) {

        this.handler = handler;

    }

    @Override
    public void onSuccess(ResponseInfo<String> stringHttpResponse) {
        // The body is held in data so the check and the parse use the same string.
        String data = stringHttpResponse.result;
        if (ServerApi.getDataSuccess(handler, data, HandlerCodes.HANDLER_PACKAGE_LIST_FAIL)) {
            DiscussEmojiPackagesResponse result = ServerApi.gson.fromJson(data, DiscussEmojiPackagesResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PACKAGE_LIST_SUCCESS, result.response);
        }
    }

    /**
     * Left empty, so a network error leaves the handler without any reply.
     */
    @Override
    public void onFailure(HttpException e, String s) {

    }
}
