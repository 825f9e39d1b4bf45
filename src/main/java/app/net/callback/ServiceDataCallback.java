/*
 * Parses an accepted reply into ServiceDataResponse and posts its response field as
 * HANDLER_LASTACCOUNT_SUCCESS; ServerApi.getDataSuccess decides acceptance under
 * HANDLER_LASTACCOUNT_FAIL. A transport error posts HANDLER_LASTACCOUNT_FAIL with no payload.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.ServiceDataResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class ServiceDataCallback extends RequestCallBack<String> {

    private final Handler handler;

    ServiceDataCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        // The raw body is never parsed when this check fails.
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_LASTACCOUNT_FAIL)) {
            ServiceDataResponse serviceDataResponse = ServerApi.gson.fromJson(s, ServiceDataResponse.class);
            MessageSender
                    .sendMessage(handler, HandlerCodes.HANDLER_LASTACCOUNT_SUCCESS, serviceDataResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_LASTACCOUNT_FAIL);
    }
}
