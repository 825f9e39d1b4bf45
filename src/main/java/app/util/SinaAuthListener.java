/*
 * Receives the outcome of Sina Weibo authorization through the Umeng social SDK. A result with a
 * non-empty uid starts a request for the user's profile, and its SinaDataListener reports to the
 * given Handler. Cancel, error or a missing uid only show a toast.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

// 新浪的授权委托类
class SinaAuthListener implements SocializeListeners.UMAuthListener {
	private final Activity activity;
	private final Handler handler;

	SinaAuthListener(LoginManager loginManager,
			Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onCancel(SHARE_MEDIA media) {
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle bundle, SHARE_MEDIA media) {
		// A bundle without a uid counts as failure even though the SDK reported completion.
		if (bundle != null
				&& !StringUtils.isEmpty(bundle.getString("uid"))) {
			// The request goes through LoginManager's shared static controller.
			LoginManager.mController.getPlatformInfo(activity,
					SHARE_MEDIA.SINA,
					// 获取用户信息的委托
					new SinaDataListener(this,
							handler));
		} else {
			Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA media) {
		Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA media) {
	}
}
