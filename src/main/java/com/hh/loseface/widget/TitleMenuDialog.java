/*
 * A drop-down menu placed below the title bar near the right edge. The constructor positions the
 * window, and initView fills it with one text row per entry, separated by divider lines, with each
 * row's id set to its index. Clicks go through TitleMenuArrayClickListener or
 * TitleMenuListClickListener, which report that index to mOnMenuItemClickListener and then close
 * the menu.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

import java.util.List;

public class TitleMenuDialog extends BaseDialog {

	private LinearLayout mLayoutItem;
	OnMenuItemClickListener mOnMenuItemClickListener;

	public TitleMenuDialog(Context context) {
		super(context, R.style.title_menu_dialog);
		View mainView = mLayoutInflater.inflate(R.layout.dialog_title_menu, null);
		mLayoutItem = (LinearLayout) mainView.findViewById(R.id.layout_item);
		setContentView(mainView);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
		dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// lp is read after setLayout, so the width assigned below overrides the MATCH_PARENT width
		// that was just set.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		lp.width = AppConstants.dip2px(120);
		// With LEFT gravity, x counts from the left edge, so this leaves a 7dp gap on the right;
		// e.g. if dip2px(120) is 360 and dip2px(7) is 21, a 1080px screen gives x = 699.
		lp.x = AppConstants.mScreenWidth - lp.width - AppConstants.dip2px(7);
		lp.y = mContext.getResources().getDimensionPixelOffset(R.dimen.title_height);
		dialogWindow.setAttributes(lp);
	}

    public void initView(String[] array) {
        for (int i = 0; i < array.length; i++) {
            TextView textView = new TextView(mContext);
            // The id doubles as the position reported on click; calling initView again appends
            // further rows whose ids restart at 0.
            textView.setId(i);
            textView.setText(array[i].toString());
            setTextParams(textView);
            View view = new View(mContext);
            setLineParams(view);
            mLayoutItem.addView(textView);
            // Dividers go only between rows, so n entries produce n − 1 lines; an empty array adds
            // nothing.
            if (i != array.length - 1) {
                mLayoutItem.addView(view);
            }
            textView.setOnClickListener(new TitleMenuArrayClickListener(this));

        }
    }

	public void initView(List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			TextView textView = new TextView(mContext);
			textView.setId(i);
			textView.setText(list.get(i).toString());
			setTextParams(textView);
			View view = new View(mContext);
			setLineParams(view);
			mLayoutItem.addView(textView);
			if (i != list.size() - 1) {
				mLayoutItem.addView(view);
			}
            textView.setOnClickListener(new TitleMenuListClickListener(this));

		}
	}

	private void setTextParams(TextView textView) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, AppConstants.dip2px(35));
		params.weight = 1;
		params.gravity = Gravity.CENTER;
		textView.setLayoutParams(params);
		textView.setTextSize(14);
		textView.setBackgroundResource(R.drawable.selector_list);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(mContext.getResources().getColor(R.color.black_666666));
	}

	private void setLineParams(View view) {
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppConstants.dip2px(1)));
		view.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.mOnMenuItemClickListener = listener;
	}

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position);
	}

}
