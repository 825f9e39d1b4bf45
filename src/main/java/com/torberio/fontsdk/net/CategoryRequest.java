/*
 * Fetches font categories and stores as the request result either the category list or, with merge
 * set, one de-duplicated list of all their fonts. The cache file name is derived from the URL's
 * MD5, and entries are kept for 24 hours.
 */
package com.torberio.fontsdk.net;

import android.content.Context;

import com.torberio.fontsdk.bean.Category;
import com.torberio.fontsdk.util.FontJsonUtils;
import com.torberio.fontsdk.util.LogUtil;
import com.torberio.fontsdk.util.Md5Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class CategoryRequest extends BaseRequest {


    private boolean merge;


    public CategoryRequest(Context context, String url) {
        this.context = context;
        this.url = url;
        this.setCacheFile(Md5Utils.md5(url) + "category.dat", 24 * 3600 * 1000);
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse(String data) {
        try {
            JSONObject responseObj = new JSONObject(data);
            String errorMsg = "";
            // Starts at -1, so a response with no error code is treated as a failure.
            int errorCode = -1;
            if (responseObj.has("error_msg")) {
                errorMsg = responseObj.optString("error_msg");
            } else if (responseObj.has("errorMsg")) {
                errorMsg = responseObj.optString("errorMsg");
            }
            if (responseObj.has("error_code")) {
                errorCode = responseObj.optInt("error_code");
            } else if (responseObj.has("errorCode")) {
                errorCode = responseObj.optInt("errorCode");
            }
            // Both keys are accepted in snake and camel case; success needs the message "success"
            // and the code 0.
            if ("success".equals(errorMsg)
                    && errorCode == 0) {
                String strCategoryData = responseObj.getString("data");
                List<Category> listData = FontJsonUtils.parseCategories(context,
                        strCategoryData);
                if (merge) {
                    // The HashSet drops fonts that appear in several categories, as judged by
                    // their equals and hashCode, and does not keep category order.
                    Set fontSet = new HashSet();
                    if (listData != null && listData.size() != 0) {
                        for (int i = 0; i < listData.size(); i++) {
                            Category category = listData.get(i);
                            if (category != null) {
                                List listFont = category.getFonts();
                                if (listFont != null && listFont.size() > 0) {
                                    fontSet.addAll(listFont);
                                }
                            }
                        }
                    }
                    // An empty merged or unmerged list leaves result null, which RequestThread
                    // treats as failure.
                    if (fontSet != null && fontSet.size() > 0) {
                        List fontList = new ArrayList(fontSet);
                        this.result = fontList;
                    }
                } else {
                    if (listData != null && listData.size() != 0) {
                        this.result = listData;
                    }
                }
            } else {
                // On a non-success reply the server message becomes errorMessage and result stays
                // null.
                this.errorMessage = errorMsg;
            }
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
            this.errorMessage = e.getMessage();
        }

    }

    @Override
    public void onError() {

    }

}
