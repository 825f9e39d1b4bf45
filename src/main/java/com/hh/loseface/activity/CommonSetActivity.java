/*
 * Shows the common settings screen: six slide switches are found in the layout, and each gets this
 * activity as its change listener. Every toggle therefore arrives at OnChanged with the switch
 * view and its new state.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.SlipButton;
import com.rongc.dmx.R;

public class CommonSetActivity extends BaseActivity implements
		View.OnClickListener, SlipButton.OnChangedListener {

	private SlipButton new_res_slipbtn, voice_slipbtn, shark_slipbtn,
			new_act_slipbtn, comment_slipbtn, share_mark_slipbtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_set);
		initTitleBar(R.string.common, R.drawable.back_btn, 0, 0, 0);
		new_res_slipbtn = (SlipButton) findViewById(R.id.new_res_slipbtn);
		voice_slipbtn = (SlipButton) findViewById(R.id.voice_slipbtn);
		shark_slipbtn = (SlipButton) findViewById(R.id.shark_slipbtn);
		new_act_slipbtn = (SlipButton) findViewById(R.id.new_act_slipbtn);
		comment_slipbtn = (SlipButton) findViewById(R.id.comment_slipbtn);
		share_mark_slipbtn = (SlipButton) findViewById(R.id.share_mark_slipbtn);

		new_res_slipbtn.setOnChangedListener(this);
		voice_slipbtn.setOnChangedListener(this);
		shark_slipbtn.setOnChangedListener(this);
		new_act_slipbtn.setOnChangedListener(this);
		comment_slipbtn.setOnChangedListener(this);
		share_mark_slipbtn.setOnChangedListener(this);

	}

	// 点击事件方法
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	// 开关按钮监听事件
	@Override
	public void OnChanged(View v, boolean checkState) {
		// Switches are told apart by view id, since all six share this one callback.
		switch (v.getId()) {
		}

	}

	/**
	 * Created during construction, so it exists before onCreate runs.
	 */
	private Handler handler = new CommonSetHandler(this);

}
