/*
 * Parses the font list held in the response's data string with FontFactory and stores it as the
 * result, caching replies for 24 hours under an MD5-of-URL file name.
 */
package com.torberio.fontsdk.net;

import android.content.Context;

import com.torberio.fontsdk.bean.FontFactory;
import com.torberio.fontsdk.util.LogUtil;
import com.torberio.fontsdk.util.Md5Utils;

import java.util.List;

import org.json.JSONObject;

public class FontListRequest extends BaseRequest {
    public FontListRequest(Context context, String url) {
        this.context = context;
        this.url = url;
        this.setCacheFile(Md5Utils.md5(url) + "fontlist.dat", 24 * 3600 * 1000);
    }


    @Override
    public void prepare() {


    }

    @Override
    public void parseResponse(String data) {
        try {
            JSONObject responseObj = new JSONObject(data);
            String errorMsg = "";
            // Kept as a string and compared with "0"; when no code is present it stays empty and
            // the reply fails.
            String errorCode = "";
            if (responseObj.has("error_msg")) {
                errorMsg = responseObj.getString("error_msg");
            } else if (responseObj.has("errorMsg")) {
                errorMsg = responseObj.getString("errorMsg");
            }
            if (responseObj.has("error_code")) {
                errorCode = responseObj.getString("error_code");
            } else if (responseObj.has("errorCode")) {
                errorCode = responseObj.getString("errorCode");
            }
            // Only the message "success" is accepted here, not "ok".
            if ("success".equals(errorMsg)
                    && "0".equals(errorCode)) {
                String strData = responseObj.getString("data");
                List listData = FontFactory.parseList(context, strData);

                if (listData == null || listData.size() == 0) {
                    // When nothing is parsed, result stays null and errorMessage is left
                    // unchanged.
                    return;
                } else {
                    this.result = listData;
                }
            } else {
                this.errorMessage = errorMsg;
            }
        } catch (Exception e) {
            // JSON and parse errors become the errorMessage.
            LogUtil.logError(e.getMessage());
            this.errorMessage = e.getMessage();
        }

    }

    @Override
    public void onError() {

    }

}
