/*
 * Shows a help page with three help entries and six rule entries. Each tap opens the matching help
 * content through BannerManager.skipToHelp, using a fixed key per entry.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.util.BannerManager;

public class HelpActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Nine clickable labels, all routed to onClick below.
	 */
	TextView tv_help1;
	TextView tv_help2;
	TextView tv_help3;
	TextView tv_rule1;
	TextView tv_rule2;
	TextView tv_rule3;
	TextView tv_rule4;
	TextView tv_rule5;
	TextView tv_rule6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initTitleBar(R.string.help, R.drawable.back_btn, 0, 0, 0);

		tv_help1 = (TextView) findViewById(R.id.tv_help1);
		tv_help2 = (TextView) findViewById(R.id.tv_help2);
		tv_help3 = (TextView) findViewById(R.id.tv_help3);
		tv_rule1 = (TextView) findViewById(R.id.tv_rule1);
		tv_rule2 = (TextView) findViewById(R.id.tv_rule2);
		tv_rule3 = (TextView) findViewById(R.id.tv_rule3);
		tv_rule4 = (TextView) findViewById(R.id.tv_rule4);
		tv_rule5 = (TextView) findViewById(R.id.tv_rule5);
		tv_rule6 = (TextView) findViewById(R.id.tv_rule6);
		tv_help1.setOnClickListener(this);
		tv_help2.setOnClickListener(this);
		tv_help3.setOnClickListener(this);
		tv_rule1.setOnClickListener(this);
		tv_rule2.setOnClickListener(this);
		tv_rule3.setOnClickListener(this);
		tv_rule4.setOnClickListener(this);
		tv_rule5.setOnClickListener(this);
		tv_rule6.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Help entries use keys "help1" to "help3", and rule entries continue the numbering, so
		// tv_rule1 maps to "help4" and tv_rule6 to "help9". A new entry needs its own id case and
		// the next key; ids without a case do nothing.
		switch (v.getId()) {
		case R.id.tv_help1:
			BannerManager.getInstance().skipToHelp(this, "help1");
			break;
		case R.id.tv_help2:
			BannerManager.getInstance().skipToHelp(this, "help2");
			break;
		case R.id.tv_help3:
			BannerManager.getInstance().skipToHelp(this, "help3");
			break;
		case R.id.tv_rule1:
			BannerManager.getInstance().skipToHelp(this, "help4");
			break;
		case R.id.tv_rule2:
			BannerManager.getInstance().skipToHelp(this, "help5");
			break;
		case R.id.tv_rule3:
			BannerManager.getInstance().skipToHelp(this, "help6");
			break;
		case R.id.tv_rule4:
			BannerManager.getInstance().skipToHelp(this, "help7");
			break;
		case R.id.tv_rule5:
			BannerManager.getInstance().skipToHelp(this, "help8");
			break;
		case R.id.tv_rule6:
			BannerManager.getInstance().skipToHelp(this, "help9");
			break;
		}
	}
}
