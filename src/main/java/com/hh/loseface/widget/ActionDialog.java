/*
 * A BottomActionDialog whose only action row, set through initActionLayout, is the delete item.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.BottomActionDialog;

/**
 * 删除操作对话框：a bottom sheet with one "删除" row above cancel.
 */
public class ActionDialog extends BottomActionDialog {

	public ActionDialog(Context context) {
		super(context);
		initActionLayout(new String[]{"删除"});
	}

}
