package app;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.hh.loseface.activity.SplashActivity;
import com.hh.loseface.activity.WelComeActivity;
import com.rongc.dmx.R;

/**
 * The start command (see the README): starts the backend replacement, then runs the app from its
 * launcher and prints each screen that comes up with the texts that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void run() throws Exception {
		System.out.println("backend replacement at " + AppRun.backend().url());
		Activity screen = AppRun.open(SplashActivity.class);
		for (int step = 0; screen != null && step < 5; step++) {
			AppRun.settle();
			System.out.println("== " + screen.getClass().getName());
			for (String text : AppRun.texts(screen)) {
				System.out.println("   " + text);
			}
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog.isShowing()) {
					System.out.println("   [" + dialog.getClass().getSimpleName() + "] " + AppRun.texts(dialog.getWindow().getDecorView()));
				}
			}
			if (screen instanceof WelComeActivity) {
				swipePastLastPage((WelComeActivity) screen);
			} else {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			}
			screen = AppRun.follow(screen);
		}
	}

	/** The user swipes through the welcome pages and once more on the last one. */
	public static void swipePastLastPage(WelComeActivity welcome) {
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_viewPager);
		int last = pager.getAdapter().getCount() - 1;
		pager.setCurrentItem(last, false);
		welcome.onPageScrolled(last, 0f, 0);
		welcome.onPageScrolled(last, 0f, 0);
	}
}
