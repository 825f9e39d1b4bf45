/*
 * After a label add or delete reply passes ServerApi.getDataSuccess, a home refresh event is
 * posted, and the parsed LaberChangeResponse body is then sent to the handler. Its code matches
 * RefreshHomeCallback line for line. Transport failures send nothing.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.LaberChangeResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import event.EventPoster;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * LaberChangeResponse 的回调
 */
class RefreshHomeAltCallback extends RequestCallBack<String> {

    private final Handler handler;


    RefreshHomeAltCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(
            ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_DELADDLABER_FAIL)) {
            // The refresh event goes out before parsing, so it fires even if Gson then throws on
            // the body.
            EventPoster.postRefreshHome(true, false);
            LaberChangeResponse laberChangeResponse = ServerApi.gson.fromJson(
                    responseInfo.result, LaberChangeResponse.class);
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_DELADDLABER_SUCCESS, laberChangeResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
