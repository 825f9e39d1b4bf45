/*
 * Parses a font image list from the response's data field with ImageParser and makes it the result
 * when it is not empty; the reply is cached for 24 hours under an MD5-of-URL name.
 */
package com.torberio.fontsdk.net;

import android.content.Context;

import com.torberio.fontsdk.bean.ImageParser;
import com.torberio.fontsdk.util.Md5Utils;

import java.util.List;

import org.json.JSONObject;

public class FontImageRequest extends BaseRequest {

    public FontImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;

        this.setCacheFile(Md5Utils.md5(url) + "fontImage.dat", 24 * 3600 * 1000);
    }

    @Override
    public void prepare() {


    }

    @Override
    public void parseResponse(String data) {

        try {
            JSONObject responseObj = new JSONObject(data);

            String errorMsg = "";
            // Defaults to 0, so a reply that carries only a "success" or "ok" message still
            // passes.
            int errorCode = 0;
            if (responseObj.has("error_msg")) {
                errorMsg = responseObj.getString("error_msg");
            } else if (responseObj.has("errorMsg")) {
                errorMsg = responseObj.getString("errorMsg");
            }
            if (responseObj.has("error_code")) {
                errorCode = responseObj.optInt("error_code");
            } else if (responseObj.has("errorCode")) {
                errorCode = responseObj.optInt("errorCode");
            }
            if (("success".equals(errorMsg) || "ok".equals(errorMsg))
                    && errorCode == 0) {
                String strAdData = responseObj.getString("data");
                List listData = ImageParser.parse(strAdData);

                if (listData == null || listData.size() == 0) {
                    // A null or empty list leaves result null, so the caller reports failure.
                    return;
                } else {
                    this.result = listData;
                }

            } else {
                this.errorMessage = errorMsg;
            }
        } catch (Exception e) {
            // Parse errors are printed and copied to errorMessage but not sent to LogUtil.
            e.printStackTrace();
            this.errorMessage = e.getMessage();
        }

    }

    @Override
    public void onError() {

    }

}
