/*
 * Handles the reply to a content-message request. Once ServerApi.getDataSuccess passes the body
 * with the LABERRES fail code, the shared ServerApi.gson parses it into ContentMessageResponse,
 * and only that object's response field is posted as HANDLER_LABERRES_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.ContentMessageResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class ContentMessageCallback extends RequestCallBack<String> {

    private final Handler handler;

    ContentMessageCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_LABERRES_FAIL)) {
            ContentMessageResponse contentMessageResponse = ServerApi.gson.fromJson(s, ContentMessageResponse.class);
            MessageSender
                    .sendMessage(handler, HandlerCodes.HANDLER_LABERRES_SUCCESS, contentMessageResponse.response);
        }
    }

    /**
     * Network errors are not reported to the handler.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
