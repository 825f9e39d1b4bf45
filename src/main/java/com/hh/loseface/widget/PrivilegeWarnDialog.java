package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import listener.DialogButtonListener;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

/**
 * Non-cancelable, centred warning dialog with a close icon and an open button, each handled by a
 * separate listener class that holds this dialog.
 */
public class PrivilegeWarnDialog extends BaseDialog{
	private ImageView iv_close;
	private DialogButtonListener checkedListener;
	
	public PrivilegeWarnDialog(Context context) {
		// Builds the view from dialog_privilege_warn and wires both listeners before
		// setContentView.
		super(context, R.style.CenterDialog_transparency);

		View view = mLayoutInflater.inflate(R.layout.dialog_privilege_warn, null);
		
		Button btn_open = (Button) view.findViewById(R.id.btn_open);
		iv_close = (ImageView) view.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new PrivilegeWarnCloseListener(this));
		btn_open.setOnClickListener(new PrivilegeWarnOpenListener(this));
		setContentView(view);
		
		Window window = this.getWindow();
		// The width is four fifths of the screen, so a 1080-pixel screen gives 864 pixels; the
		// height wraps the content.
		window.setLayout(AppConstants.mScreenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With this set, the back key and outside taps do not close the dialog, so it closes only
		// through the two buttons.
		setCancelable(false);
	}
	
	public void setOnclickListener(DialogButtonListener listener) {
		this.checkedListener = listener;
	}

}
