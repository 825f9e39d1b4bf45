/*
 * Reads the body as JSON and saves its "response" string through AppSettings.setGameUrl when that
 * string is not empty. No handler is told of the outcome.
 */
package app.net.callback;

import app.util.AppSettings;
import app.util.StringUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class GameUrlCallback extends RequestCallBack<String> {

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;
        // A body that is not JSON, or that lacks a response key, throws JSONException; the
        // exception is printed and the stored URL stays unchanged.
        try {
            JSONObject rootObj = new JSONObject(s);
            String url = rootObj.getString("response");
            if (!StringUtils.isEmpty(url)) {
                AppSettings.setGameUrl(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
