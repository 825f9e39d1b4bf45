/*
 * Receives WeChat authorization results from the Umeng social SDK. Completion shows a toast and
 * requests the user's profile, handing the result to a WeixinDataListener that reports to the
 * given Handler. Cancel and error only show toasts.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

// 微信的授权委托类
class WeixinAuthListener implements SocializeListeners.UMAuthListener {
	private final Activity activity;
	private final Handler handler;
	
	WeixinAuthListener(LoginManager loginManager,
			Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onComplete(Bundle bundle, SHARE_MEDIA media) {
		// Unlike the Sina listener, this one does not check the bundle, so every completion goes
		// on to the profile request.
		Toast.makeText(activity, "授权成功", Toast.LENGTH_SHORT).show();
		LoginManager.mController.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN,
		// 获取用户信息的委托
				new WeixinDataListener(this,
						handler));
	}

	@Override
	public void onCancel(SHARE_MEDIA media) {
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA media) {
		Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA media) {

	}

}
