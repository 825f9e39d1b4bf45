/*
 * Parses an accepted reply into UserInfoResponse and posts its response field as
 * HANDLER_IMAGEDETAIL_SUCCESS. ServerApi.getDataSuccess, given the handler and
 * HANDLER_IMAGEDETAIL_FAIL, decides whether parsing happens at all.
 */
package app.net.callback;

import android.os.Handler;

import app.util.MessageSender;
import response.UserInfoResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class UserInfoCallback extends RequestCallBack<String> {

    private final Handler handler;

    UserInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_IMAGEDETAIL_FAIL)) {
            UserInfoResponse response = ServerApi.gson
                    .fromJson(s, UserInfoResponse.class);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_IMAGEDETAIL_SUCCESS, response.response);
        }
    }

    /**
     * Network errors send no message.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
