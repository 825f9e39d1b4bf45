/*
 * Turns an accepted body into a HotLaberResponse and posts its response field to a Handler. The
 * raw string is validated by ServerApi.getDataSuccess before the shared ServerApi.gson parses it.
 * Nothing is posted when the check returns false or the transport fails.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.HotLaberResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * HotLaberResponse的回调
 */
class HotLaberCallback extends RequestCallBack<String> {

    /**
     * Final handler; set once, it receives the only message this class sends.
     */
    private final Handler handler;

    HotLaberCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1097, is parsed, and its response field
        // goes out as 1096.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_HOTLABER_FAIL)) {
            // A body that passes the check but does not fit HotLaberResponse can still make
            // fromJson throw inside onSuccess.
            HotLaberResponse hotLaberResponse = ServerApi.gson.fromJson(
                    responseInfo.result, HotLaberResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_HOTLABER_SUCCESS, hotLaberResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
