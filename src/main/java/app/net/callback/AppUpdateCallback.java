/*
 * Checks for an app update. A body accepted by getDataSuccess is parsed as AppUpdateResponse, and
 * its response field goes out under HANDLER_UPDATE_SUCCESS. Only the data check sees
 * HANDLER_UPDATE_FAIL, because this class itself never sends it.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.AppUpdateResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed AppUpdateResponse payload as 1015 once getDataSuccess accepts the body.
 */
class AppUpdateCallback extends RequestCallBack<String> {

    /**
     * Fixed at construction; every update result from this callback goes to this Handler.
     */
    private final Handler handler;

    AppUpdateCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 1016 reaches the handler only through this data check, as its failure code.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_UPDATE_FAIL)) {
            // Gson reads the whole body, but only the response field is forwarded below, null if
            // absent.
            AppUpdateResponse bean = ServerApi.gson.fromJson(responseInfo.result, AppUpdateResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_UPDATE_SUCCESS, bean.response);
        }
    }


    /**
     * Empty, so a network error posts nothing and the caller receives no update result at all.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
