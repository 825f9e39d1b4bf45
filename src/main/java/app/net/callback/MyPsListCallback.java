/*
 * Reports the result of a list request to a Handler. The body is validated by
 * ServerApi.getDataSuccess and parsed into MyPsListResponse with the shared ServerApi.gson, and
 * its response field is sent as the success message. A transport failure sends the failure code
 * directly.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.MyPsListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Turns the string response into Handler messages: 1115 carries the parsed payload, and 1116 marks
 * a failed request or a rejected body.
 */
class MyPsListCallback extends RequestCallBack<String> {

    /**
     * Set once in the constructor; all messages go here.
     */
    private final Handler handler;

    MyPsListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing runs only after getDataSuccess accepts the body. 1116 is passed to it as the
        // failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_SRCLIST_FAIL)) {
            MyPsListResponse bean = ServerApi.gson.fromJson(responseInfo.result, MyPsListResponse.class);
            // Only the response field is forwarded, not the whole parsed object.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_SRCLIST_SUCCESS, bean.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // This is the same code that onSuccess passes to the data check.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_SRCLIST_FAIL);
    }


}
