/*
 * Caches the whole raw reply through AppSettings.setSettingindex, but only when its JSON "code"
 * field equals "00000".
 */
package app.net.callback;

import app.util.AppSettings;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class SettingIndexCallback extends RequestCallBack<String> {

    @Override
    public void onSuccess(ResponseInfo<String> r) {
        String s = r.result;

        // A body that is not JSON or lacks a code throws, and the exception is swallowed, so the
        // stored copy stays unchanged.
        try {
            JSONObject object = new JSONObject(String.valueOf(s));
            String code = object.getString("code");
            if ("00000".equals(code)) {
                AppSettings.setSettingindex(s);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
