/*
 * Turns the advert-list reply into a Handler message. The raw body goes to
 * ServerApi.getDataSuccess together with the fail code, and only an accepted body is parsed with
 * ServerApi.gson. Its response list is then sent under the success code, while a transport error
 * sends the fail code directly.
 */
package app.net.callback;

import android.os.Handler;

import app.model.AdvirtListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;
import com.lidroid.xutils.exception.HttpException;

class AdvirtListCallback extends RequestCallBack<String> {

    /**
     * Fixed at construction, so every message from this callback goes to this one Handler.
     */
    private final Handler handler;

    AdvirtListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringHttpResponse) {
        String data = stringHttpResponse.result;
        // getDataSuccess gets the handler and the fail code; when it returns false, this method
        // posts nothing itself.
        if (ServerApi.getDataSuccess(handler, data, HandlerCodes.HANDLER_ADVERT_LIST_FAIL)) {
            AdvirtListResponse result = ServerApi.gson.fromJson(data, AdvirtListResponse.class);
            // If the body has no response field, Gson leaves it null and null is sent as the
            // payload.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ADVERT_LIST_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // No payload, only the code.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_ADVERT_LIST_FAIL);

    }
}
