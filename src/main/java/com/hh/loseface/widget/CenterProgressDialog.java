/*
 * Three ways to build a centred loading dialog from BaseDialog's inflater: the default layout with
 * a progress bar, a second built-in layout, or any layout id. Each constructor sets the content,
 * centres the window and shows it at once. The caller keeps the reference only to dismiss it.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

/**
 * Loading dialog; every constructor calls show(), so creating one displays it.
 */
public class CenterProgressDialog extends BaseDialog{
	private ProgressBar progressBar;
	
	
	public CenterProgressDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);

		// Inflated with no parent, so the root's own layout params are dropped; setLayout below
		// gives the size instead.
		View view = mLayoutInflater.inflate(R.layout.dialog_progress, null);
		
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		setContentView(view);
		
		Window window = this.getWindow();
		window.setGravity(Gravity.CENTER);
		// Width is 3/4 of the screen, e.g. 1080 px gives 810 px. It cannot be cancelled.
		window.setLayout(AppConstants.mScreenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCancelable(false);
		show();
	}

	/**
	 * This form leaves the back key able to cancel it; only outside touches are ignored.
	 */
	public CenterProgressDialog(Context context, boolean isClose) {
		super(context, R.style.CenterDialog_transparency);
		View thinkLoading = mLayoutInflater.inflate(R.layout.dialog_progress2, null);
		setContentView(thinkLoading);
		
		Window window=this.getWindow();
		window.setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(false);
		show();
	}

	/**
	 * layoutId must name a layout resource. Like the second form, this one never calls setLayout,
	 * so the window keeps the size that its style and content give it.
	 */
	public CenterProgressDialog(Context context,int layoutId) {
		super(context, R.style.CenterDialog_transparency);
		View thinkLoading = mLayoutInflater.inflate(layoutId, null);
		setContentView(thinkLoading);
		
		Window window=this.getWindow();
		window.setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(false);
		show();
	}
	
	/**
	 * Only valid for the first constructor; the other forms never assign progressBar.
	 */
	public void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

}
