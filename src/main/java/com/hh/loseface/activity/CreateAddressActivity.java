/*
 * Opens the address form, titled for editing when the boolean passed to newInstance is true and
 * for creating otherwise.
 */
package com.hh.loseface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import app.util.ActivityUtils;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

public class CreateAddressActivity extends BaseActivity {
	private static final String TYPE = "type";

	public static void newInstance(Context context, boolean type) {
		Intent intent = new Intent(context, CreateAddressActivity.class);
		intent.putExtra(TYPE, type);
		ActivityUtils.start(context, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_address);
		// xUtils injection runs after setContentView so the annotated views can be found in the
		// inflated layout.
		ViewUtils.inject(this);

		int titleRes;
		// A missing extra defaults to false, giving the create title.
		if (getIntent().getBooleanExtra(TYPE, false)) {
			titleRes = R.string.edit_address;
		} else {
			titleRes = R.string.create_address;
		}

		initTitleBar(titleRes, R.drawable.back_btn, 0, 0, 0);
	}
}
