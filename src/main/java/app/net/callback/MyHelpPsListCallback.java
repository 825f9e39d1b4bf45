/*
 * Checks a request's JSON body with ServerApi.getDataSuccess, parses an accepted body with
 * ServerApi.gson into MyHelpPsListResponse and forwards it to a Handler. Success and failure each
 * map to one code, and a transport error is reported with the same failure code that the check
 * receives.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.MyHelpPsListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed MyHelpPsListResponse payload as 1163. 1164 marks a failed request or a body rejected by
 * getDataSuccess.
 */
class MyHelpPsListCallback extends RequestCallBack<String> {

    /**
     * Every message from both overrides goes to this Handler.
     */
    private final Handler handler;

    MyHelpPsListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The check gets the handler and HANDLER_PS_MYPS_FAIL; only a true result leads to
        // parsing.
        if (ServerApi.getDataSuccess(handler,  responseInfo.result, HandlerCodes.HANDLER_PS_MYPS_FAIL)) {
            MyHelpPsListResponse bean = ServerApi.gson.fromJson(responseInfo.result, MyHelpPsListResponse.class);
            // Only bean.response travels as the message payload.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PS_MYPS_SUCCESS, bean.response);

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 1164 matches the 1163 + 1 that the data check receives, so both failure paths look alike
        // to the handler.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_PS_MYPS_FAIL);
    }


}
