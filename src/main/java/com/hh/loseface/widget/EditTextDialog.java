/*
 * Builds a centered text-entry dialog whose close, confirm and dismiss behaviour live in three
 * listener classes that read its package-private fields. Callers attach the target sticker view
 * and a callback, prefill the text, and get the typed string back through onSureClick.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.hh.loseface.stickerView.StickerView;
import com.rongc.dmx.R;

public class EditTextDialog extends BaseDialog {

	EditText mEdtInput;
	EditTextCallback mOnClickCallback;
	StickerView mMatrixImageView;

	public EditTextDialog(Context context) {
		super(context, R.style.CenterDialog);
		View v = mLayoutInflater.inflate(R.layout.dialog_edit_font, null);
		mEdtInput = (EditText) v.findViewById(R.id.et_input);
		v.findViewById(R.id.iv_close).setOnClickListener(
				new EditClearClickListener(this));
		v.findViewById(R.id.iv_sure).setOnClickListener(
				new EditSureClickListener(this));
		setContentView(v);
		Window window = getWindow();
		// Width is three quarters of the screen, e.g. 810 px for a 1080 px screen; height wraps
		// the content.
		window.setLayout(AppConstants.mScreenWidth * 3/4, LayoutParams.WRAP_CONTENT);
		setOnDismissListener(new EditDismissListener(this));
		
	}

	public void getMatirxView(StickerView imageView) {
		this.mMatrixImageView = imageView;
	}

	public void setEidtContent(String mStr) {
		// The placeholder string is mapped to empty so the field opens blank instead of holding
		// placeholder text; mStr must not be null, since equals and length are called on it.
		if (mStr.equals("点击输入文字")) {
			mStr = "";
		}
		mEdtInput.setText(mStr);
		mEdtInput.setSelection(mStr.length()); // 光标至于末尾
	}

	/**
	 * 获取编辑框内容
	 */
	public String getEditTextStr() {
		return mEdtInput.getText().toString();
	}

	public interface EditTextCallback {

		public void onSureClick(StickerView imageView, String editStr);

		public void onIsDismiss();
	}

	public void setOnClickCallback(EditTextCallback onClickCallback) {
		this.mOnClickCallback = onClickCallback;
	}
}
