/*
 * Keeps one app-wide progress dialog. Either show call dismisses a dialog still on screen, then
 * builds a new ProgressDialog and shows it with a loading layout. cancel dismisses the current
 * dialog, and isShowing reports whether it is still visible.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.rongc.dmx.R;

public class LoadingDialog {
	private static LoadingDialog sInstance = null;

	private ProgressDialog mDialog = null;

	/**
	 * Double-checked locking creates the single instance on the first call. Every caller then
	 * shares the same mDialog.
	 */
	public static LoadingDialog getInstance() {
		if (sInstance == null) {
			synchronized (LoadingDialog.class) {
				if (sInstance == null) {
					sInstance = new LoadingDialog();
				}
			}
		}

		return sInstance;
	}

	private LoadingDialog() {
	}

	/**
	 * 显示进度条
	 */
	public void show(Context context, String content, boolean outSideCancel) {
		setShowContent(context, content, outSideCancel);	
	}
	/**
	 * 显示进度条
	 */
	public void show(Context context, boolean outSideCancel) {
		String content = "加载中";
		setShowContent(context, content, outSideCancel);
	}

	private void setShowContent(Context context, String content, boolean outSideCancel) {
		// Dismisses any dialog still showing so that at most one is on screen.
		cancel();
		try {
			mDialog = new ProgressDialog(context, R.style.CenterDialog_translate);
			mDialog.setCanceledOnTouchOutside(outSideCancel);
			mDialog.show();
		} catch (Exception e) {
			// If building or showing the dialog throws, the field is cleared so isShowing returns
			// false and no layout is inflated.
			mDialog = null;
			return;
		}
		
		// The layout is set only after show(), and it replaces the dialog's default content with
		// the loading view.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_avloading_view, null);		
		mDialog.setContentView(view);
	}

	public void cancel() {
		if(mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
	
	public boolean isShowing() {
		if (mDialog != null) 
		{
			return mDialog.isShowing();
		}
		return false;
	}
}
