/*
 * Posts the response field of a DataListResponse as HANDLER_THIRDLOGIN_SUCCESS after
 * ServerApi.getDataSuccess accepts the raw body under HANDLER_THIRDLOGIN_FAIL. Parsing happens
 * only after that check, so a rejected body is never handed to gson.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.DataListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class DataListMessageCallback extends RequestCallBack<String> {

    private final Handler handler;

    DataListMessageCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;

        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_THIRDLOGIN_FAIL)) {
            DataListResponse response = ServerApi.gson
                    .fromJson(s, DataListResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_THIRDLOGIN_SUCCESS, response.response);
        }
    }

    /**
     * Transport failures produce no message.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
