/*
 * Centred dialog with a single detail button, which DetailClickListener routes to the listener set
 * through setOnclickListener. It is sized to three quarters of the screen width and uses a
 * side-slide window animation.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import listener.DialogButtonListener;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

public class SeeMoreDialog extends BaseDialog{
    /**
     * Package-private so DetailClickListener can read it; it stays null until setOnclickListener
     * is called.
     */
    DialogButtonListener checkedListener;

	public SeeMoreDialog(Context context) {
		super(context, R.style.CenterDialog);

		View view = mLayoutInflater.inflate(R.layout.dialog_see_more, null);
		View btnSeeMore = view.findViewById(R.id.btn_into_detail); //查看详情
		btnSeeMore.setOnClickListener(new DetailClickListener(this));
		setContentView(view);

		Window window = this.getWindow();
		window.setLayout(AppConstants.mScreenWidth * 3 / 4, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialog_lr_Animation);
	}

    /**
     * Must be called before the detail button is tapped, because DetailClickListener calls this
     * listener without a null check.
     */
    public void setOnclickListener(DialogButtonListener listener) {
		this.checkedListener = listener;
	}
}
