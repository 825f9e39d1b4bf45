/*
 * Builds the level-cleared prompt on TwoButtonDialog. Its body text comes from the feedback
 * content stored in AppSettings, with a decline button first and a feedback button second.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.TwoButtonDialog;

import app.util.AppSettings;

/**
 * 闯关成功dialog
 */
public class LevelClearDialog extends TwoButtonDialog {
	public LevelClearDialog(Context context) {
		super(context, AppConstants.mScreenHeight / 4);
		String feeback_content = AppSettings.getFeebackContent();
		init("成功通关", feeback_content, "残忍拒绝", "反馈建议");
	}

}
