/*
 * Full-width sharing dialog anchored to the bottom of the screen that wraps a ShareContentView. It
 * shows itself at the end of the constructor, so creating it is enough to display it. init then
 * passes the file, message and delete flag on to the view.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import app.model.ImageMessage;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

import java.io.File;

public class ShareContentDialog extends BaseDialog{

	private ShareContentView shareContentView;
	public ShareContentDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);

		View view = mLayoutInflater.inflate(R.layout.dialog_share_content, null);
		shareContentView = (ShareContentView) view.findViewById(R.id.shareContentView);
		// The content view's height is set before the view becomes the dialog content.
		shareContentView.setHeight();

		setContentView(view);
		
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(AppConstants.mScreenWidth, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialog_Animation);
		// Calling show() here means callers should not call show() again; content is filled
		// afterwards through init.
		show();
	}

	/**
	 * This only forwards to shareContentView, so it can be called after the dialog is already
	 * visible.
	 */
	public void init(File targetfile, ImageMessage message,boolean isShowDelete) {
		shareContentView.init(targetfile, message,isShowDelete);
	}
}
