/*
 * Reacts to the user's payment method choice. It stores the pay type on the activity so that
 * SeekPsHandler can route the pay-parameter reply. It then requests pay parameters for the
 * existing order id and shows progress while waiting.
 */
package com.hh.loseface.activity;

import app.net.callback.ServerApi;
import com.hh.loseface.widget.PayWayDialog;

class PayWayChoosedListener implements PayWayDialog.PayWayChoosedListener {
	final SeekPsHandler seekPsHandler;
		private final PayWayDialog payWayDialog;

		PayWayChoosedListener(SeekPsHandler seekPsHandler, PayWayDialog payWayDialog) {
			this.seekPsHandler=seekPsHandler;
			this.payWayDialog = payWayDialog;
		}

		public void payWayChoosed(int payType, float totalPrice) { 
			// payType must be set before the request, because the HANDLER_GETPAYPARAMETER_SUCCESS
			// branch reads it to pick the payment SDK.
			seekPsHandler.activity.payType=payType;
			// accountBuyId was saved earlier by the HANDLER_PRICEPS_SUCCESS branch.
			ServerApi.requestPayParameter(seekPsHandler.activity.handler, seekPsHandler.activity.accountBuyId, payType);
			if (seekPsHandler.activity.progressDialog != null) {
				seekPsHandler.activity.progressDialog.show();
			}
			payWayDialog.dismiss();
		}
	}
