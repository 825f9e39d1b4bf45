/*
 * Once ServerApi.getDataSuccess accepts the body under HANDLER_CLASSIFY_LIST_FAIL, the shared gson
 * instance parses the text into KeyResponse and its response field is posted as
 * HANDLER_CLASSIFY_LIST_SUCCESS. The parse never runs for a rejected body.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.KeyResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class KeyListCallback extends RequestCallBack<String> {

    private final Handler handler;

    KeyListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_CLASSIFY_LIST_FAIL)) {
            KeyResponse keyResponse = ServerApi.gson
                    .fromJson(s, KeyResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CLASSIFY_LIST_SUCCESS, keyResponse.response);
        }
    }

    /**
     * Network errors send no message.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
