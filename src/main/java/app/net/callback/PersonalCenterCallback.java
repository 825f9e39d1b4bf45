/*
 * Logs the raw body with android.util.Log. If ServerApi.getDataSuccess then accepts it under
 * HANDLER_USER_OTHERINFO_FAIL, the body is parsed into PersonalCenterResponse and the response
 * field is posted as HANDLER_USER_OTHERINFO_SUCCESS.
 */
package app.net.callback;

import android.os.Handler;
import android.util.Log;

import app.util.MessageSender;
import response.PersonalCenterResponse;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

class PersonalCenterCallback extends RequestCallBack<String> {

    private final Handler handler;

    PersonalCenterCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        // Written through Log.i directly rather than DebugLog, and before the status check, so the
        // body is logged on every call to onSuccess.
        Log.i("个人用户中心:", s.toString());
        if (ServerApi.getDataSuccess(handler, s, HandlerCodes.HANDLER_USER_OTHERINFO_FAIL)) {
            PersonalCenterResponse personalCenterResponse = ServerApi.gson
                    .fromJson(s, PersonalCenterResponse.class);
            MessageSender
                    .sendMessage(handler, HandlerCodes.HANDLER_USER_OTHERINFO_SUCCESS, personalCenterResponse.response);
        }
    }

    /**
     * Network errors post nothing.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
