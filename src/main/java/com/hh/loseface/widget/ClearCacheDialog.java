/*
 * A two-button confirmation dialog that asks whether to delete the cache, with the given cache
 * size text built into the message.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.TwoButtonDialog;

/**
 * 点击清除缓存
 */
public class ClearCacheDialog extends TwoButtonDialog {

	public ClearCacheDialog(Context context, String cache) {
		super(context);
		init("清除缓存", "当前共有" + cache + "缓存，您确定要删除吗？", "取消", "删除");
	}
}
