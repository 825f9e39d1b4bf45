/*
 * Handles replies whose payload is a plain string. Once ServerApi.getDataSuccess accepts the body,
 * the "response" field is read with org.json and posted to the handler. Transport failures send
 * nothing.
 */
package app.net.callback;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.util.MessageSender;

/**
 * 返回为普通字符串的结果回调
 */
class StringResponseCallback extends RequestCallBack<String> {
    private final Handler handler;

    StringResponseCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ServerApi.getDataSuccess(handler, responseInfo.result, HandlerCodes.HANDLER_SP_FAIL)) {
            // This default stays in place when the field is missing or the body is not a JSON
            // object, and the handler still gets a success message carrying it.
            String response = "";
            try {
                JSONObject jobj = new JSONObject(responseInfo.result);
                response = jobj.getString("response");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MessageSender.sendMessage(handler,
                    HandlerCodes.HANDLER_SP_SUCCESS, response);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

}
