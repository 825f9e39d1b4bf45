/*
 * Drives the image upload and paid-order sequence for SeekPsActivity on the handler's thread.
 * First the image upload reports progress and success or failure. On success, the URL and
 * thumbnail are stored. Then the order-id reply leads either directly to a pay-parameter request
 * when the price is zero, or to a balance query that opens PayWayDialog. Finally, the
 * pay-parameter reply is routed by activity.payType to Alipay, WeChat Pay, or a
 * finish-and-navigate path.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.ImageLink;
import app.model.PayOrderParams;
import app.model.UserAssets;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AliPayUtil;
import app.util.ToastUtils;
import app.util.WxPayUtil;
import app.net.callback.HandlerCodes;
import com.hh.loseface.widget.PayWayDialog;
import event.EventPoster;

class SeekPsHandler extends Handler {
	final SeekPsActivity activity;
	SeekPsHandler(SeekPsActivity seekPsActivity) {
		this.activity=seekPsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS: {// image uploaded
				ImageLink imageLink = (ImageLink) msg.obj;
				// The URL and thumbnail are kept on seekPsEntity so the later order submission can
				// include them.
				activity.seekPsEntity.url = imageLink.url;
				activity.seekPsEntity.thumbnail = imageLink.thumbnail;
				activity.hasUpload = true;
				// isSubmitInfo marks an upload that finished after the user already pressed
				// submit. In that case the order goes out right away. Otherwise only the inline
				// progress is hidden.
				if (activity.isSubmitInfo) {
					activity.progressDialog.dismiss();
					activity.submitOrderInfo();
				}else {
					activity.showProgress(false);
				} 
			}break;
			case HandlerCodes.HANDLER_UPLOADIMAGE_PROGRESS: {// upload progress
				int percent = msg.arg1;
				if(!activity.isSubmitInfo){
					// The inline bar is updated only when the progress dialog is not in use.
					activity.progressBar.setProgress(percent);
				} 
			}break;
			case HandlerCodes.HANDLER_UPLOADIMAGE_FAIL: {// upload failed
				if(activity.isSubmitInfo){
					activity.progressDialog.dismiss();
				}else{
					activity.showProgress(false);
				}
			}break;

			case HandlerCodes.HANDLER_PRICEPS_SUCCESS:{// order id received
				activity.accountBuyId=(String) msg.obj;
				// A price that parses to 0, such as "0" or "0.00", skips the balance check and
				// wallet dialog and asks for pay parameters with type 0. Any other value goes
				// through the balance query first.
				if(Float.parseFloat(activity.totlePrice)==0){ 
					ServerApi.requestPayParameter(activity.handler, activity.accountBuyId, 0);
				}else{
					ServerApi.requestQueryBalance(activity.handler);
				} 
			}break;
			case HandlerCodes.HANDLER_QUERYBALANCE_SUCCESS:{// balance received
				activity.queryBalanceEntity = (UserAssets) msg.obj; 
				if(activity.progressDialog!=null){
					activity.progressDialog.dismiss();
				}
				// The dialog receives the balance and the parsed price. Its choice is delivered to
				// PayWayChoosedListener.
				PayWayDialog payWayDialog=new PayWayDialog(activity, activity.queryBalanceEntity, Float.parseFloat(activity.totlePrice),false , false); 
				payWayDialog.show();
				payWayDialog.setPayWayChoosedListener(new PayWayChoosedListener(this, payWayDialog));
			}break;
			case HandlerCodes.HANDLER_QUERYBALANCE_FAIL:{// balance query failed
				if(activity.progressDialog!=null){
					activity.progressDialog.dismiss();
				}
				ToastUtils.showShort("获取钱包余额失败"); 
			}break;
	 
			case HandlerCodes.HANDLER_GETPAYPARAMETER_SUCCESS:{// pay parameters received
				// payType 2 or 4 goes to AliPayUtil, and 1 or 5 goes to WxPayUtil. Both use the
				// PayOrderParams carried in msg.obj.
				if(activity.payType==2
						||activity.payType==4){ 		
					PayOrderParams orderInfoEntity=(PayOrderParams)msg.obj;
					AliPayUtil.getInstance().requestOrder(activity,orderInfoEntity); 
				}else if(activity.payType==1
						||activity.payType==5){ 
					PayOrderParams orderInfoEntity=(PayOrderParams)msg.obj;
					WxPayUtil.getInstance().requestOrder(activity,orderInfoEntity);
				}else{ 
					// Any other payType is treated as needing no external payment: the request
					// counts as published, the home feed is told to refresh, and the user is sent
					// to UserPricePsActivity.
					ToastUtils.showShort("发布成功"); 
					if (activity.progressDialog != null) {
						activity.progressDialog.dismiss();
					}
					EventPoster.postRefreshHome(true); 
					activity.finish();
					ActivityUtils.start(activity, UserPricePsActivity.class); 
				}  
			}break;
			case HandlerCodes.HANDLER_GETPAYPARAMETER_FAIL:{// pay parameters failed
				if(activity.progressDialog!=null){
					activity.progressDialog.dismiss();
				}
				ToastUtils.showShort("获取支付信息失败"); 
			}break;
			// An order failure only closes the progress dialog, with no toast.
			case HandlerCodes.HANDLER_PRICEPS_FAIL:{  
				if(activity.progressDialog!=null){
					activity.progressDialog.dismiss();
				}
				
			}break;
		}
	}
}
