/*
 * Builds a full-width drop-down filter panel from a layout and binds its widgets through xUtils
 * injection. The user's choices land in two package-visible fields that separate listener classes
 * write: isSwitchOn from the toggle and xuanShangState from the radio group. The constructor must
 * inject the views before initEvent runs, because initEvent uses the injected widgets.
 * showPopupWindow shows the panel when it is hidden and dismisses it when it is showing.
 */
package com.hh.loseface.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {
	@ViewInject(R.id.tagViewGroup)
	private TagViewGroup mTagGropView;

	@ViewInject(R.id.switch_button)
	private ToggleButton mSwitchButton;

	@ViewInject(R.id.radio_group)
	private RadioGroup mRadioGroup;

	@ViewInject(R.id.et_end_price)
	private EditText mEtEndPrice;

	@ViewInject(R.id.et_hour)
	private EditText mEtHourPrice;

	@ViewInject(R.id.et_start_price)
	private EditText mEtStarPrice;

	private Context mContext;

	/**
	 * Defaults are switch off and state 1, the same value the first radio case sets, until a
	 * listener reports a change.
	 */
	boolean isSwitchOn = false;
	int xuanShangState = 1;

	public FilterPopupWindow(Activity context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_pop_filter, null);
		// Injection must come before initEvent, which dereferences the annotated fields; before
		// injection they are null.
		ViewUtils.inject(this, view);
		this.mContext = context;
		// The display width in pixels, so the panel spans the screen.
		int width = context.getWindowManager().getDefaultDisplay().getWidth();

		setContentView(view);
		setWidth(width);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		ColorDrawable dw = new ColorDrawable(99000000);
		setBackgroundDrawable(dw);

		initEvent();
	}

	public void showPopupWindow(View mask) {
		if (!isShowing()) {

			// The x offset is half the anchor's declared layout width, e.g. 200 gives 100;
			// WRAP_CONTENT (-2) gives -1 and MATCH_PARENT (-1) gives 0 after integer division.
			showAsDropDown(mask, mask.getLayoutParams().width / 2, 0);
		} else { // 否则关闭选择框
			dismiss();
		}
	}

	private void initEvent() {
		// Six fixed labels are handed to the tag group; nothing here reads them back.
		List<String> mTagStrList = new ArrayList<String>();
		mTagStrList.add("唯美");
		mTagStrList.add("萌");
		mTagStrList.add("换背景");
		mTagStrList.add("漫画");
		mTagStrList.add("搞怪");
		mTagStrList.add("明星");

		mTagGropView.setTagsWithParams(mTagStrList);
		// Both listeners keep a reference to this window and write straight into its fields.
		mSwitchButton.setOnCheckedChangeListener(new SwitchCheckedListener(this));

		mRadioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
	}

	@OnClick(2131100606)
	private void onEventClick(View v) {
		switch (v.getId()) {
		}
	}

}
