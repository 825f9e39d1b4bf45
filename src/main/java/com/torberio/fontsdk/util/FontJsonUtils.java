/*
 * Converts font data to and from JSON: saveFontToFile writes one font's fields under fixed keys to
 * a file, and parseCategories turns a JSON array of category objects into Category beans,
 * delegating each nested font list to FontFactory. Failures are logged, not thrown, so callers
 * receive no file or a shorter list instead of an exception.
 */
package com.torberio.fontsdk.util;

import android.content.Context;

import com.torberio.fontsdk.bean.Category;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.bean.FontFactory;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FontJsonUtils {
    
    /**
     * A JSONException while building the object skips the write entirely, and an IOException
     * leaves whatever was written before it failed.
     */
    public static void saveFontToFile(Font font, String path) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", font.getFontId());
            jsonObject.put("fontIdNo", font.getFontKey());
            jsonObject.put("name", font.getFontName());
            jsonObject.put("zipSize", font.getFontSize());
            jsonObject.put("userName", font.getUserName());
            jsonObject.put("fontDownloadUrl", font.getDownloadUr());
            jsonObject.put("backupUrl", font.getBackUpUrl());
            jsonObject.put("preview", font.getThumbnailUrl());
            jsonObject.put("hot", font.isHot());
            jsonObject.put("new", font.isNew());
            jsonObject.put("country", font.getCountry());
            jsonObject.put("dlDate", font.getDownloadDate());
            jsonObject.put("origPath", font.getFontLocalPath());
            jsonObject.put("zhLocalPath", font.getZhLocalPath());
            jsonObject.put("packageName", font.getPkgName());
            jsonObject.put("jumpType", font.getJumpType());
            jsonObject.put("enLocalPath", font.getEnLocalPath());
            jsonObject.put("thumbnailLocalPath",
                    font.getThumbnailLocalPath());
            // Always false here, whatever the font says; the download URL is also written a second
            // time under "downloadurl".
            jsonObject.put("downloadfromfontmanager", false);
            jsonObject.put("downloadurl", font.getDownloadUr());
            jsonObject.put("ft_sdk_support",
                    font.getFontSdkSupport());
            jsonObject.put("aliases", font.getAliases());
            jsonObject.put("preview_text_ttf", font.getPreviewTextTTFUrl());
            BufferedWriter bw = null;
            try {
                bw = new BufferedWriter(new FileWriter(path));
                bw.write(jsonObject.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the writer in every case, including when opening the file failed and bw
                // is still null.
                IoUtil.close(bw);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Requires id, name and fontNum; previewUrl and fontlist are optional. Returns null when a
     * required key is missing or has the wrong type.
     */
    private static Category parseCategory(Context context, JSONObject jsonObject) {
        Category category = null;
        try {
            category = new Category();
            category.setCategoryId(jsonObject.getString("id"));
            category.setName(jsonObject.getString("name"));
            category.setCount(jsonObject.getInt("fontNum"));
            if(jsonObject.has("previewUrl")) {
                category.setPreviewUrl(jsonObject.getString("previewUrl"));
            }
            if(jsonObject.has("fontlist")) {
                List<Font> fonts = FontFactory.parseFonts(context, jsonObject.getString("fontlist"));
                category.setFonts(fonts);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            category = null;
        }
        return category;
    }
    
    /**
     * Skips categories that fail to parse. A malformed array or element stops the loop but keeps
     * the categories already added, so invalid input yields an empty or partial list.
     */
    public static List parseCategories(Context context, String json) {
        List categories = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(json);
            int len = jsonArray.length();
            for(int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Category category = parseCategory(context, jsonObject);
                if(category != null) {
                    categories.add(category);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }
}
