/*
 * Validates the body of a label-list request with ServerApi.getDataSuccess, parses an accepted
 * body into PreviewLaberListResponse and sends its response field as HANDLER_LABERLIST_SUCCESS.
 * onFailure is empty, so transport errors send nothing.
 */
package app.net.callback;

import android.os.Handler;

import app.model.PreviewLaberListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;
import com.lidroid.xutils.exception.HttpException;

 class PreviewLaberListCallback extends RequestCallBack<String> {

    /**
     * Receives the success message; set once.
     */
    private final Handler handler;

    PreviewLaberListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringHttpResponse) {
        // Reading result once keeps the check and the parse on the same string.
        String data = stringHttpResponse.result;
        if (ServerApi.getDataSuccess(handler, data, HandlerCodes.HANDLER_LABERLIST_FAIL)) {
            PreviewLaberListResponse result = ServerApi.gson.fromJson(data, PreviewLaberListResponse.class);

            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_LABERLIST_SUCCESS, result.response);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
