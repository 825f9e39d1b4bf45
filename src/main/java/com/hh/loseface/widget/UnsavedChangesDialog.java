/*
 * Unsaved-changes prompt that fills the shared two-button base with the edit_image,
 * warn_not_saved, cancel and confirm string resources.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.TwoButtonDialog;
import com.rongc.dmx.R;

public class UnsavedChangesDialog extends TwoButtonDialog {

	public UnsavedChangesDialog(Context context) {
		super(context);
		init(R.string.edit_image, R.string.warn_not_saved,R.string.cancel, R.string.confirm);
	}

}
