/*
 * Handles the reply to a work submit and shares its success and fail codes with
 * SubmitOrderCallback. On success, the whole parsed response object is posted rather than a single
 * field. On a transport error, the message is logged and the fail code is sent.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.SubmitWorkResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.DebugLog;
import app.util.MessageSender;

/**
 * 提交作品
 */
class SubmitWorkCallback extends RequestCallBack<String> {

    private final Handler handler;

    SubmitWorkCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Unlike the order submit callback, nothing is logged before this check.
        if (ServerApi.getDataSuccess(handler, responseInfo.result,
                HandlerCodes.HANDLER_CUSTOMSUBMIT_FAIL)) {// 提交作品
            SubmitWorkResponse submitWorkResponse = ServerApi.gson.fromJson(
                    responseInfo.result, SubmitWorkResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_CUSTOMSUBMIT_SUCCESS, submitWorkResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        DebugLog.i("作品提交失败>>:" + msg);
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_CUSTOMSUBMIT_FAIL);
    }

}
