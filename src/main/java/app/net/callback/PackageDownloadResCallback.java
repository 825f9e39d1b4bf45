package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import app.util.MessageSender;
import model.Response1013;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Sends the parsed Response1013 payload as 1013 once getDataSuccess accepts the body.
 */
class PackageDownloadResCallback extends RequestCallBack<String> {

    private final Handler handler;

    PackageDownloadResCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 1014 reaches the handler only through this data check, as its failure code.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1013 + 1)) {
            Response1013 bean = ServerApi.gson.fromJson(responseInfo.result, Response1013.class);
            MessageSender.sendMessage(handler, 1013, bean.response);
        }
    }


    @Override
    public void onFailure(HttpException error, String msg) {
    }


}
