/*
 * Handles a report request whose body only has to pass ServerApi.getDataSuccess. Nothing is
 * parsed: the handler gets a code with no payload on success, and the failure code on a transport
 * error.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * Sends 1082 when getDataSuccess, given 1083, accepts the body.
 */
class ReportProductCallback extends RequestCallBack<String> {

    /**
     * Both overrides send to this Handler.
     */
    private final Handler handler;

    ReportProductCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(
            ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_REPORTIMAGE_FAIL)) {
            // Nothing in the body beyond the check is read.
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_REPORTIMAGE_SUCCESS);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failure is also reported as 1083, the code handed to getDataSuccess.
        MessageSender.sendMessage(handler, HandlerCodes.HANDLER_REPORTIMAGE_FAIL);
    }

}
