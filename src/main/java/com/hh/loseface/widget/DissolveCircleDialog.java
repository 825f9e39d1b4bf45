/*
 * Two-button confirmation dialog asking whether to dissolve an interest circle, with a fixed
 * title, message and button texts.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.TwoButtonDialog;

public class DissolveCircleDialog extends TwoButtonDialog {

	public DissolveCircleDialog(Context context, String userName) {
		super(context);

		init("确定解散兴趣圈？", "主人，解散后，我就没办法把你兴趣的图和人呈给你了，很受伤。确定操作么", "取消操作",
				"残忍执行");
	}
}
