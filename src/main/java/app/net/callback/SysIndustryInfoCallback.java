/*
 * Turns the SysIndustryInfo reply into a handler message: once ServerApi.getDataSuccess accepts
 * the raw body under HANDLER_CAREERLIST_FAIL, ServerApi.gson parses it into
 * SysIndustryInfoResponse and the response field is posted as the obj of
 * HANDLER_CAREERLIST_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.SysIndustryInfoResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * SysIndustryInfoResponse的回调
 */
class SysIndustryInfoCallback extends RequestCallBack<String> {

    /**
     * Target of every message; when null, MessageSender drops them and the parse still runs.
     */
    private final Handler handler;

    SysIndustryInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only a body accepted by getDataSuccess, given 1091, is parsed, and its response field
        // goes out as 1090.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_CAREERLIST_FAIL)) {
            // A body without a response field yields a null payload rather than an error.
            SysIndustryInfoResponse sysIndustryInfoResponse = ServerApi.gson.fromJson(
                    responseInfo.result, SysIndustryInfoResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_CAREERLIST_SUCCESS, sysIndustryInfoResponse.response);
        }
    }

    /**
     * Transport failures send nothing, so the handler gets no reply.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
