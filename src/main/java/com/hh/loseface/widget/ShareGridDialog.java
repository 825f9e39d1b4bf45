/*
 * Inflates view_share_contentview and pins the window to the bottom edge. The window spans
 * AppConstants.mScreenWidth pixels across.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.GridView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

/**
 * Bottom share sheet shown by its constructor. It spans the full screen width with WRAP_CONTENT
 * height and uses the dialog animation style.
 */
@Deprecated
public class ShareGridDialog extends BaseDialog {

	private GridView dialog_gridview;

	public ShareGridDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);
		View view = mLayoutInflater.inflate(R.layout.view_share_contentview, null);

        setContentView(view);

        dialog_gridview = (GridView) view.findViewById(R.id.dialog_gridview);

        // The window settings come after setContentView and before show(), so the first display
        // already uses the bottom gravity, the width and the animation style.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(AppConstants.mScreenWidth, LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.dialog_Animation);
        show();
	}
}
