package app.net.callback;

import app.util.AppSettings;
import callback.HttpCallback;
import http.HttpResponse2;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class SettingIndexCallback extends HttpCallback<String> {

    @Override
    public void onSuccess(HttpResponse2<String> r) {
        String s = r.result;

        try {
            // A body is stored only when its code is "00000". A null body reads as "null", fails
            // parsing, and is ignored.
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
