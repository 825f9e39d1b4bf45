/*
 * Bottom action sheet listing two payment-method labels, in that order, passed to
 * initActionLayout.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.BottomActionDialog;

public class PayWayActionDialog extends BottomActionDialog {

	public PayWayActionDialog(Context context) {
		super(context);

		initActionLayout( new String[]{"支付宝支付", "微信支付"});
	}
}
