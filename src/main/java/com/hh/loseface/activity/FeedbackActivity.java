/*
 * Runs a feedback form that sends a category, a description and a contact to the server, but only
 * when all three are filled in and a network is available. Tapping the category label opens a
 * dropdown popup. The choice made there comes back through responseSelect and is written into that
 * label, so the label's text is the category that submission checks and sends. Server replies go
 * to the handler built around this activity.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.FeedbackReasonPopup;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 
 * 意见反馈
 *
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener,
		FeedbackReasonPopup.ReasonSelectCallback {

	private Button btn_resume;
	private EditText edit_comment_desc;
	private EditText edit_contact_way;
	private TextView tv_comm_type;
	/**
	 * Receives the reply of ServerApi.requestFeedback.
	 */
	private Handler handler = new FeedbackHandler(this);
	private FeedbackReasonPopup selectPop;
	ImageView tv_triangle_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initTitleBar(R.string.feedback, R.drawable.back_btn, 0, 0, 0);
		tv_triangle_btn = (ImageView)findViewById(R.id.tv_triangle_btn);
		tv_comm_type = (TextView) findViewById(R.id.tv_comm_type);
		edit_comment_desc = (EditText) findViewById(R.id.edit_comment_desc);
		edit_contact_way = (EditText) findViewById(R.id.edit_contact_way);
		btn_resume = (Button) findViewById(R.id.btn_resume);
		btn_resume.setOnClickListener(this);
		tv_comm_type.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_comm_type:
			int width = tv_comm_type.getWidth();
			// The popup is created on the first tap and reused on every later tap.
			if (selectPop == null) {
				selectPop = new FeedbackReasonPopup(FeedbackActivity.this,
						this);
			}
			// The width is read at tap time, when layout has given the label its real size, so the
			// dropdown lines up with it.
			selectPop.setWidth(width);
			selectPop.showAsDropDown(tv_comm_type);
			selectPop
					.setOnDismissListener(new TriangleDismissListener(this));
			// Checked right after showAsDropDown, so the arrow icon reflects whether the popup
			// actually opened.
			if (selectPop.isShowing()) {
				tv_triangle_btn.setImageResource(R.drawable.triangle_up);
			} else {
				tv_triangle_btn.setImageResource(R.drawable.triangle_down);
			}
			break;
		case R.id.btn_resume:
			// Checks run in order (category, then description, then contact); the first empty
			// field shows its own warning and stops, so only one toast appears per tap.
			if (StringUtils.isEmpty(tv_comm_type.getText().toString())) {
				ToastUtils.showShort(R.string.feedback_comm_type_warn);
				return;
			}
			if (StringUtils.isEmpty(edit_comment_desc.getText().toString())) {
				ToastUtils.showShort(R.string.feedback_content_warn);
				return;
			}
			if (StringUtils.isEmpty(edit_contact_way.getText().toString())) {
				ToastUtils.showShort(R.string.feedback_contact_warn);
				return;
			}

			if (NetworkUtil.isNetworkAvailable(this)) {
				// Arguments go in the order category, contact, description, which differs from the
				// order of the fields on screen.
				ServerApi.requestFeedback(handler, tv_comm_type.getText()
						.toString(), edit_contact_way.getText().toString(),
						edit_comment_desc.getText().toString());
			} else {
				ToastUtils.showShort(R.string.net_work_error);
			}

			break;
		}

	}

	@Override
	public void responseSelect(String commType) {
		// Called back by the popup with the chosen category; the text set here is what the submit
		// check and request read.
		tv_comm_type.setText(commType);
	}

}
