/*
 * Builds a bottom-anchored, full-width sheet whose action rows are created at runtime from an
 * array of labels, with a fixed cancel button that dismisses it. Row taps go through
 * ActionItemClickListener, which reads the row index from the view tag and calls
 * itemClickListener. Because the listener is read at click time, it can be set before or after the
 * rows are built.
 */
package com.hh.loseface.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.ItemClickListener;

import com.rongc.dmx.R;

public class BottomActionDialog extends BaseDialog {

	private Context mContext;
	private LinearLayout dialog_action_layout;
	/**
	 * Package-private so ActionItemClickListener can read it; while null, row taps do nothing.
	 */
	ItemClickListener itemClickListener;

	public BottomActionDialog(Context context) {
		super(context, R.style.CustomDialog);
		this.mContext = context;
		View contentView = mLayoutInflater.inflate(
				R.layout.dialog_bottom_base, null);
		dialog_action_layout = (LinearLayout) contentView
				.findViewById(R.id.dialog_action_layout);

		View btn_cancel = contentView.findViewById(R.id.tv_cancel);
		btn_cancel.setOnClickListener(new BottomCancelListener(this));
		
		setContentView(contentView);

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialog_Animation);// 添加动画
	}

	/**
	 * Appends rows to the layout and then shows the dialog, so calling it twice adds a second set
	 * of rows. An empty array shows only the cancel button.
	 */
	protected void initActionLayout(String[] actionStrings) {
		int nHeight = (int) mContext.getResources().getDimension(
				R.dimen.btn_height);
		ColorStateList colorStateList = mContext.getResources()
				.getColorStateList(R.color.black_red_font_color);
		for (int i = 0; i < actionStrings.length; i++) {
			TextView mImageView = new TextView(mContext);
			mImageView.setText(actionStrings[i]);
			mImageView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, nHeight));
			mImageView.setGravity(Gravity.CENTER);
			mImageView.setTextColor(colorStateList);
			dialog_action_layout.addView(mImageView);
			// The tag holds the row index i, which ActionItemClickListener casts back to Integer.
			mImageView.setTag(i);
			mImageView.setOnClickListener(new ActionItemClickListener(this));

			// Dividers go between rows but not after the last one, so three labels give three rows
			// and two lines.
			if (i != actionStrings.length - 1) {
				ImageView lineImg = new ImageView(mContext);
				lineImg.setBackgroundResource(R.drawable.line_grey_h);
				dialog_action_layout.addView(lineImg);
			}
		}

		show();
	}

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
