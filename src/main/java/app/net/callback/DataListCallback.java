/*
 * Parses an accepted reply into DataListResponse and posts its response field as
 * HANDLER_REGISTER_SUCCESS. A body rejected by ServerApi.getDataSuccess goes no further here. A
 * transport error is surfaced as a bare HANDLER_REGISTER_FAIL.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.DataListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class DataListCallback extends RequestCallBack<String> {

    private final Handler handler;

    DataListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_REGISTER_FAIL)) {

            DataListResponse response = ServerApi.gson
                    .fromJson(s, DataListResponse.class);
            MessageSender
                    .sendMessage(handler, HandlerCodes.HANDLER_REGISTER_SUCCESS, response.response);
        }

    }

    /**
     * Uses the same fail code that is passed to ServerApi.getDataSuccess in onSuccess.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_REGISTER_FAIL);
    }
}
