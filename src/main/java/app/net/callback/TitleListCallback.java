package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.TitleListResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posts 1057 with the parsed title list once getDataSuccess accepts the body under 1058. Transport
 * failures post nothing.
 */
class TitleListCallback extends RequestCallBack<String> {

    private final Handler handler;

    TitleListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {

        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, 1058)) {

            TitleListResponse response = ServerApi.gson
                    .fromJson(s, TitleListResponse.class);
            MessageSender.sendMessage(handler, 1057, response.response);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
