/*
 * Shows three notification entries: praise, discussion and system. Tapping an entry hides its
 * count label and opens NotifyActivity with a type code. Only the context-only constructor wires
 * the clicks, finds the count labels and requests the message counts, with NotifyHandler receiving
 * the reply. The attribute constructor only inflates the layout.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hh.loseface.activity.NotifyActivity;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import app.util.ActivityUtils;

public class NotifyListView extends BaseView implements View.OnClickListener {

	/**
	 * Receives the reply to the count request made in the constructor.
	 */
	Handler handler = new NotifyHandler(this);
	TextView tv_praise_num, tv_discussed_num, tv_system_num;

	public NotifyListView(Context context) {
		super(context);
		mLayoutInflater.inflate(R.layout.view_notify_listview, this, true);
		findViewById(R.id.praised_notify_layout).setOnClickListener(this);
		findViewById(R.id.discussed_notify_layout).setOnClickListener(this);
		findViewById(R.id.system_notify_layout).setOnClickListener(this);
		tv_praise_num = (TextView) findViewById(R.id.tv_praise_num);
		tv_discussed_num = (TextView) findViewById(R.id.tv_discussed_num);
		tv_system_num = (TextView) findViewById(R.id.tv_system_num);
		ServerApi.requestMessageCount(handler);
	}

	/**
	 * This constructor leaves the click listeners unset and the count fields null.
	 */
	public NotifyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_notify_listview, this, true);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mContext, NotifyActivity.class);
		switch (v.getId()) {
		case R.id.praised_notify_layout:
			// Hides the count on tap, before the list opens. The "type" extra is 3 for praise, 2
			// for discussion and 1 for system.
			tv_praise_num.setVisibility(View.GONE);
			intent.putExtra("type", 3);
			ActivityUtils.start(mContext, intent);
			break;
		case R.id.discussed_notify_layout:
			tv_discussed_num.setVisibility(View.GONE);
			intent.putExtra("type", 2);
			ActivityUtils.start(mContext, intent);
			break;
		case R.id.system_notify_layout:
			tv_system_num.setVisibility(View.GONE);
			intent.putExtra("type", 1);
			ActivityUtils.start(mContext, intent);
			break;
		default:

			break;
		}
	}

}
