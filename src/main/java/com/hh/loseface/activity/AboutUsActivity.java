/*
 * Shows the about screen with a title bar and the app version from AppConstants, prefixed with
 * "v".
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

/**
 * 关于我们
 * 
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_version_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initTitleBar(R.string.about_us, R.drawable.back_btn, 0, 0, 0);

		tv_version_name = (TextView) findViewById(R.id.tv_version_name);
		// If the version lookup failed at start-up, VERSION_NAME is null and this shows "vnull".
		tv_version_name.setText("v" + AppConstants.VERSION_NAME);

	}

	@Override
	public void onClick(View v) {

		v.getId();
		
	}

}
