/*
 * Turns the UpdateStatus reply into handler messages: a body accepted by getDataSuccess under
 * HANDLER_UPDATESTATUS_FAIL is parsed by ServerApi.gson into UpdateStatusResponse and its response
 * field posted under HANDLER_UPDATESTATUS_SUCCESS, while a transport failure posts the fail code
 * directly.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.UpdateStatusResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * UpdateStatusResponse的回调
 */
class UpdateStatusCallback extends RequestCallBack<String> {

    /**
     * Null makes every send a no-op.
     */
    private final Handler handler;

    UpdateStatusCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An accepted body is parsed and its response field is sent as 1109.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_UPDATESTATUS_FAIL)) {
            // The parse runs only after the check; a missing response field gives a null payload.
            UpdateStatusResponse updateStatusResponse = ServerApi.gson.fromJson(responseInfo.result,
                    UpdateStatusResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPDATESTATUS_SUCCESS,
                    updateStatusResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failure is reported as 1110, the same code given to getDataSuccess.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPDATESTATUS_FAIL);
    }
}
