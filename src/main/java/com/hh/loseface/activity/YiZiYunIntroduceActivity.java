/*
 * Same setup as XXiuStoreActivity but with its own title and the settings key yiziyun, using that
 * class's settingUrl lookup. The extras are put before super.onCreate runs.
 */
package com.hh.loseface.activity;

import android.os.Bundle;

/**
 * Introduction of 一字云, the provider of the editor's fonts, opened from the font chooser. It is
 * the web page whose address the server's settings give under "yiziyun".
 */
public class YiZiYunIntroduceActivity extends WebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("title", "一字云");
		getIntent().putExtra("urlData", XXiuStoreActivity.settingUrl("yiziyun"));
		getIntent().putExtra("jumpType", 2);
		super.onCreate(savedInstanceState);
	}
}
