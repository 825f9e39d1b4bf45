/*
 * Dialog base that keeps the creating Context and a LayoutInflater obtained from it for subclasses
 * to inflate content; the second constructor also applies a theme resource.
 */
package com.hh.loseface.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

public class BaseDialog extends Dialog {
	
	public Context mContext;
	public LayoutInflater mLayoutInflater;
	
	public BaseDialog(Context context) {
		super(context);
		mContext = context;
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public BaseDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
}
