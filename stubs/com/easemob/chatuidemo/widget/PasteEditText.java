// Stands in for the Easemob chat UI demo (com.easemob.chatuidemo.widget.PasteEditText): an EditText whose paste
// puts the clipboard text in place of the selection with its smiley codes shown as smileys.
package com.easemob.chatuidemo.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.easemob.chatuidemo.utils.SmileUtils;

public class PasteEditText extends EditText {
	public PasteEditText(Context context) {
		super(context);
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			CharSequence text = ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getText();
			if (text != null) {
				int start = Math.min(getSelectionStart(), getSelectionEnd());
				int end = Math.max(getSelectionStart(), getSelectionEnd());
				getEditableText().replace(start, end, SmileUtils.getSmiledText(getContext(), text));
				return true;
			}
		}
		return super.onTextContextMenuItem(id);
	}
}
