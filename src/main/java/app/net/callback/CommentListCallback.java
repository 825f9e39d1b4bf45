package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.DetailInfoResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1069 with the parsed detail info once getDataSuccess accepts the body under 1070.
 * Transport failures post nothing.
 */
class CommentListCallback extends RequestCallBack<String> {

    private final Handler handler;

    CommentListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, 1070)) {
            DetailInfoResponse detailInfoResponse = ServerApi.gson
                    .fromJson(s, DetailInfoResponse.class);
            MessageSender
                    .sendMessage(handler, 1069, detailInfoResponse.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
