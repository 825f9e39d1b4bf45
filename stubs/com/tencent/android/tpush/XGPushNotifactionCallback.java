// Stands in for Tencent XG push (com.tencent.android.tpush.XGPushNotifactionCallback): receives each push.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
	void handleNotify(XGNotifaction notifaction);
}
