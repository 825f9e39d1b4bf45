/*
 * Bottom-anchored dialog that inflates the dialog_choose_ps layout, stretches its window to the
 * screen width with content height, and applies the dialog animation; getView returns the inflated
 * root so the caller can reach its child views.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

public class ChoosePsDialog extends BaseDialog {

	private View view;

	public ChoosePsDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);
		view = mLayoutInflater.inflate(R.layout.dialog_choose_ps, null);
		setContentView(view);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(AppConstants.mScreenWidth,
				LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.dialog_Animation);
	}

	public View getView() {
		return view;
	}
}
