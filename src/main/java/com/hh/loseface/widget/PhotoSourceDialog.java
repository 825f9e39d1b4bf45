/*
 * Bottom action sheet with two choices, taking a photo and picking from the album, in that order.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.BottomActionDialog;

/**
 * 图片来源对话框（拍照  从相册）
 */
public class PhotoSourceDialog extends BottomActionDialog{

	public PhotoSourceDialog(Context context) {
		super(context);
		initActionLayout(new String[]{"拍照","从相册中选择"});
	}

}
