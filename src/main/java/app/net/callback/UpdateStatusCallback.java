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

    private final Handler handler;

    UpdateStatusCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An accepted body is parsed and its response field is sent as 1109.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1110)) {
            UpdateStatusResponse vResponse = ServerApi.gson.fromJson(responseInfo.result,
                    UpdateStatusResponse.class);
            MessageSender.sendMessage(handler, 1109,
                    vResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failure is reported as 1110, the same code given to getDataSuccess.
        MessageSender.sendMessage(handler, 1110);
    }
}
