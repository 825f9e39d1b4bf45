/*
 * Confirmation dialog that fills the shared two-button base with the feedback, handSuccess and
 * confirm string resources.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.TwoButtonDialog;
import com.rongc.dmx.R;

public class FeedbackSuccessDialog extends TwoButtonDialog {

	public FeedbackSuccessDialog(Context context) {
		super(context);
		init(R.string.feedback, R.string.handSuccess, R.string.confirm);
	}

}
