package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import bean.TopicListResponse;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * TopicListResponse的回调
 */
class TopicListCallback extends RequestCallBack<String> {

    private final Handler handler;

    TopicListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // An accepted body is parsed and its response field is sent as 1107.
        if (ServerApi.getDataSuccess(handler, responseInfo.result, 1108)) {
            TopicListResponse bhResponse = ServerApi.gson.fromJson(responseInfo.result,
                    TopicListResponse.class);
            MessageSender.sendMessage(handler,
                    1107, bhResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Transport failure is reported as 1108, the same code given to getDataSuccess.
        MessageSender.sendMessage(handler, 1108);
    }

}
