/*
 * Popup listing seven feedback reasons as text views; tapping one sends that view's displayed text
 * to the ReasonSelectCallback given at construction and closes the popup. The callback is stored
 * without a null check, so a tap on any reason needs a non-null callback.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rongc.dmx.R;

/**
 * Description 那里不够棒选择弹窗
 */
public class FeedbackReasonPopup extends PopupWindow implements View.OnClickListener {

	private View view;

	private TextView textPoor, textContentBad, textAdaptBad, textCashSlow, 
			textInterfaceBad, textComplexOperation, textFeedbaceOther;

	/**
	 * Receives the chosen reason's label; set once in the constructor and never replaced.
	 */
	private ReasonSelectCallback selectCallBack;

	public FeedbackReasonPopup(Context context, ReasonSelectCallback selectCallBack) {
		super(context);
		this.selectCallBack = selectCallBack;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.view = inflater.inflate(R.layout.popupwindow_select, null);
		this.setContentView(this.view);

		// 设置弹出窗体可点击
		this.setFocusable(true);
		// A fully transparent background, so only the inflated layout's own drawing shows.
		this.setBackgroundDrawable(new ColorDrawable(0));
		// Both dimensions wrap the inflated layout, so the popup takes the size that layout needs.
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		
		textPoor = (TextView) view.findViewById(R.id.textview_poor);
		textContentBad = (TextView) view.findViewById(R.id.textview_content_bad);
		textAdaptBad = (TextView) view.findViewById(R.id.textview_adapt_bad);
		textCashSlow = (TextView) view.findViewById(R.id.textview_cash_slow);
		textInterfaceBad = (TextView) view.findViewById(R.id.textview_interface_bad);
		textComplexOperation = (TextView) view.findViewById(R.id.textview_complex_operation);
		textFeedbaceOther = (TextView) view.findViewById(R.id.textview_feedbace_other);
		
		// The popup itself is the single click listener for all seven labels and dispatches by
		// view id in onClick.
		textPoor.setOnClickListener(this);
		textContentBad.setOnClickListener(this);
		textAdaptBad.setOnClickListener(this);
		textCashSlow.setOnClickListener(this);
		textInterfaceBad.setOnClickListener(this);
		textComplexOperation.setOnClickListener(this);
		textFeedbaceOther.setOnClickListener(this);
	}

	public interface ReasonSelectCallback {
		void responseSelect(String reasonStr);
	}

	@Override
	public void onClick(View v) {
		// Each case reports the label's current text, not its id, so changing a label in the
		// layout changes the string the callback receives.
		switch (v.getId()) {
		case R.id.textview_poor:
			selectCallBack.responseSelect(textPoor.getText().toString());
			dismiss();
			break;
		case R.id.textview_content_bad:
			selectCallBack.responseSelect(textContentBad.getText().toString());
			dismiss();
			break;
		case R.id.textview_adapt_bad:
			selectCallBack.responseSelect(textAdaptBad.getText().toString());
			dismiss();
			break;
		case R.id.textview_cash_slow:
			selectCallBack.responseSelect(textCashSlow.getText().toString());
			dismiss();
			break;
		case R.id.textview_interface_bad:
			selectCallBack.responseSelect(textInterfaceBad.getText().toString());
			dismiss();
			break;
		case R.id.textview_complex_operation:
			selectCallBack.responseSelect(textComplexOperation.getText().toString());
			dismiss();
			break;
		case R.id.textview_feedbace_other:
			selectCallBack.responseSelect(textFeedbaceOther.getText().toString());
			dismiss();
			break;
		// Clicks from any view other than the seven labels are ignored and leave the popup open.
		default:
			break;
		}
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}

}
