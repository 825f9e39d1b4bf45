/*
 * Forwards a font-pack "change font" broadcast to the callback held in the shared holder
 * singleton. The intent's action must equal "CHANGE_FONT_" followed by this app's key, so
 * broadcasts carrying another key are ignored. Missing file or package extras are passed on as
 * empty strings, never null.
 */
package com.torberio.fontsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.callback.FontPackChangeFontCallBack;
import com.torberio.fontsdk.helper.FontPackChangeHolder;

/**
 *
 * BroadcasrReceiver. Receive 'Change Font' from font pack event
 *
 */

public class FontPackChangeFontBroadcasrReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		FontPackChangeFontCallBack callBack = FontPackChangeHolder.getInstance().getFontPackChangeFontCallBack();
		// No registered callback means the broadcast is ignored before its action is even checked.
		if(callBack == null){
			return;
		}
		if(("CHANGE_FONT_" + FontCenter.getInstance().getAppKey()).equals(intent.getAction())){
			String fontPath = intent.hasExtra("CHANGE_FONT_FILE") ? intent.getStringExtra("CHANGE_FONT_FILE") : "";
			String packageName = intent.hasExtra("CHANGE_FONT_PACKAGE") ? intent.getStringExtra("CHANGE_FONT_PACKAGE") :"";
			callBack.changeFont(fontPath, packageName);
		}
	}
}
