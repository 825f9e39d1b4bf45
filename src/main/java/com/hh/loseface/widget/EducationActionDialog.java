/*
 * Bottom action sheet listing five education levels; getActionString returns the same array given
 * to initActionLayout, so a label can be looked up by its position.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.BottomActionDialog;

public class EducationActionDialog extends BottomActionDialog{

	 String[] actionString = { "在读学生", "高中毕业", "大学毕业",
			"学霸", "社会大学"};

	public EducationActionDialog(Context context) {
		super(context);
		initActionLayout(actionString);
	}
	
	public String[] getActionString() {
		return actionString;
	}

}
