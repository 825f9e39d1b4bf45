/*
 * Requests a cloud font and keeps the "url" string from the response's data object as the result,
 * caching the raw reply for 24 hours under an MD5-of-URL file name.
 */
package com.torberio.fontsdk.net;

import android.content.Context;

import com.torberio.fontsdk.util.LogUtil;
import com.torberio.fontsdk.util.Md5Utils;

import org.json.JSONObject;

public class CloudFontRequest extends BaseRequest {
    public CloudFontRequest(Context context, String url) {
        this.context = context;
        this.url = url;

        this.setCacheFile(Md5Utils.md5(url) + "cloudFont.dat", 24 * 3600 * 1000);
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse(String data) {
        try {
            JSONObject responseObj = new JSONObject(data);
            String errorMsg = "";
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

            // Either "success" or "ok" is accepted, and the code is compared with the string "0";
            // missing fields stay empty strings, so the check fails.
            if (("success".equals(errorMsg) || "ok".equals(errorMsg))
                    && "0".equals(errorCode)) {
                // getJSONObject throws when data is absent or not an object, and the catch reports
                // that through errorMessage.
                JSONObject dataObject = responseObj.getJSONObject("data");
                if (dataObject != null && !"".equals(dataObject) && dataObject.has("url")) {
                    // Without a url key the result stays null and the request counts as failed.
                    this.result = dataObject.getString("url");
                }
            } else {
                this.errorMessage = errorMsg;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError(e.getMessage());
            this.errorMessage = e.getMessage();
        }

    }

    @Override
    public void onError() {

    }

}
