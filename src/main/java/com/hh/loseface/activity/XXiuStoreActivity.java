/*
 * Sets up WebViewActivity through its own intent: a title, a page address looked up by settingUrl,
 * and jumpType 2 are put as extras so they are in place when super.onCreate runs. settingUrl is
 * package-visible and is shared with YiZiYunIntroduceActivity.
 */
package com.hh.loseface.activity;

import android.os.Bundle;

import com.google.gson.Gson;

import app.util.AppSettings;
import app.util.StringUtils;
import response.SettingIndexResp;

/**
 * 商城: the store where red packets are spent, opened from the red-packet menu. It is the web page
 * whose address the server's settings give under "store", shown like WebViewActivity's links.
 */
public class XXiuStoreActivity extends WebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("title", "商城");
		getIntent().putExtra("urlData", settingUrl("store"));
		getIntent().putExtra("jumpType", 2);
		super.onCreate(savedInstanceState);
	}

	/**
	 * The address the stored server settings give for type, or "" when there are none.
	 */
	static String settingUrl(String type) {
		String settingindexstr = AppSettings.getSettingindex();
		if (StringUtils.isEmpty(settingindexstr)) {
			return "";
		}
		// Every call parses the whole saved settings JSON again with a new Gson; nothing is cached
		// between calls.
		SettingIndexResp resp = new Gson().fromJson(settingindexstr, SettingIndexResp.class);
		return resp.getSettingResp().getUrlByType(type);
	}
}
