package com.hh.loseface.activity;

import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.EmojiGridDialog;
import com.hh.loseface.widget.LevelClearDialog;
import com.hh.loseface.widget.ShareContentView;
import app.util.AppSettings;

/**
 * Reacts to a completed share by showing at most one follow-up dialog. If
 * AppConstants.resourceEntities holds entries, an EmojiGridDialog is built once per activity. Its
 * dismiss listener empties that shared list. Otherwise, when asked to show a level update and the
 * user has not given feedback, a LevelClearDialog with FeedbackDialogListener is created once.
 */
class ShareSuccessListener implements ShareContentView.ShareSuccessListener {
	final ShareContinueActivity activity;
	
	ShareSuccessListener(ShareContinueActivity shareContinueActivity) {
		this.activity=shareContinueActivity;
	}

	@Override
	public void shareSuccess(boolean showLevelUpdate) {
		if (AppConstants.resourceEntities.size() > 0) {
			// The null check on busnessEmojiGridDialog keeps the dialog from being rebuilt on
			// repeated share callbacks.
			if (AppConstants.resourceEntities != null && activity.busnessEmojiGridDialog == null) {
				try {
					activity.busnessEmojiGridDialog = new EmojiGridDialog(activity);
					activity.busnessEmojiGridDialog.init(AppConstants.resourceEntities);
					activity.busnessEmojiGridDialog.setOnDismissListener(new EmojiDialogDismissListener(this));
				} catch (Exception e) {

				}
				// isShowing prevents calling show on a dialog that is already visible.
				if (activity.busnessEmojiGridDialog != null && !activity.busnessEmojiGridDialog.isShowing()) {
					activity.busnessEmojiGridDialog.show();
				}
			}
		} else {
			// Each condition must hold: the caller asked for it, AppSettings has no recorded
			// feedback, and no dialog exists yet.
			if (showLevelUpdate && !AppSettings.hasFeedBack() && activity.shareFeedbackDialog == null) {
				try {
					activity.shareFeedbackDialog = new LevelClearDialog(activity);
					activity.shareFeedbackDialog.setOnCheckedListener(new FeedbackDialogListener(this));
				} catch (Exception e) {

				}
			}
		}
	}
}
