/*
 * Builds its layout in code rather than inflating one: a vertical LinearLayout with the close
 * image aligned right, above a BusnessGridView that fills the width. The constructor sizes the
 * window but does not show it, so the caller fills the grid with init and then calls show.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.hh.loseface.content.BusnessGridView;
import com.rongc.dmx.R;

import java.util.List;

import app.model.ResourceItem;

/**
 * Centered dialog showing the sponsored items used in the shared picture as a paged grid
 * (BusnessGridView, whose items open their sponsor's page), with a close button above it.
 */
public class EmojiGridDialog extends BaseDialog {
	private BusnessGridView busnessGridView;

	public EmojiGridDialog(Context context) {
		super(context, R.style.CenterDialog);
		LinearLayout contentView = new LinearLayout(context);
		contentView.setOrientation(LinearLayout.VERTICAL);
		ImageView iv_close = new ImageView(context);
		iv_close.setImageResource(R.drawable.close_web);
		iv_close.setOnClickListener(new DialogCloseListener(this));
		LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		closeParams.gravity = Gravity.RIGHT;
		contentView.addView(iv_close, closeParams);
		busnessGridView = new BusnessGridView(context, null);
		contentView.addView(busnessGridView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setContentView(contentView);

		Window window = getWindow();
		// Example: a 1080-px screen gives a 972-px-wide window, whose height follows the grid.
		window.setLayout(AppConstants.mScreenWidth * 9 / 10, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * The grid is filled only here, so it shows no items until this runs.
	 */
	public void init(List<ResourceItem> resourceEntities) {
		busnessGridView.init(resourceEntities);
	}
}
