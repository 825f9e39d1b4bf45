/*
 * Converts a message count reply into a Handler message. The HTTP library calls onSuccess with the
 * body, which is checked by ServerApi.getDataSuccess and then parsed into MessageCountResponse.
 * Its response field is posted as HANDLER_MSG_COUNT_SUCCESS. A transport error posts
 * HANDLER_MSG_COUNT_FAIL directly.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.MessageCountResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed MessageCountResponse payload as 1135. 1136 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class MessageCountCallback extends RequestCallBack<String> {

    /**
     * Handler for both outcomes, assigned once.
     */
    private final Handler handler;

    MessageCountCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Parsing waits for the data check, which is given 1136 as its failure code.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_MSG_COUNT_FAIL)) {
            // The body is parsed only after a true check. A body that passes but does not fit the
            // model can still make fromJson throw.
            MessageCountResponse bean = ServerApi.gson.fromJson(responseInfo.result, MessageCountResponse.class);
            // The payload is bean.response; the parsed wrapper is dropped.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_MSG_COUNT_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The error and message text are discarded before the code is sent.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_MSG_COUNT_FAIL);
    }


}
