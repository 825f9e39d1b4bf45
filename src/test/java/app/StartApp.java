/*
 * Robolectric test that walks the app from the splash screen. It resets the backend, opens
 * SplashActivity, and for up to five screens settles the activity, then prints its class, its
 * texts and the texts of any showing dialogs. It moves the screen on by swiping the welcome pager
 * or by advancing the looper clock, and then uses AppRun.follow to open whatever the screen
 * started.
 */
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
		// The walk stops after five screens, or earlier when follow finds no next activity and
		// returns null.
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
			// The welcome screen moves on only when swiped past its pages. Every other screen is
			// given 3 s of main-looper time, so work it posted with a delay, such as a timed move
			// to the next screen, runs.
			if (screen instanceof WelComeActivity) {
				swipePastLastPage((WelComeActivity) screen);
			} else {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			}
			// follow destroys the current screen if it is finishing and returns the activity it
			// started, or null.
			screen = AppRun.follow(screen);
		}
	}

	/** The user drags through the welcome pages with a finger, and once more on the last one. */
	public static void swipePastLastPage(WelComeActivity welcome) {
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_viewPager);
		// This allows up to count + 1 drags, for example four for three pages, so the last drag
		// goes beyond the final page. It stops as soon as the activity starts finishing.
		for (int page = 0; page <= pager.getAdapter().getCount() && !welcome.isFinishing(); page++) {
			// A dx of -0.8 moves the finger leftwards across 80% of the pager's width, which turns
			// to the next page.
			drag(pager, -0.8f, 0);
		}
	}

	/** A finger put down in the middle of the view, moved by the given parts of its width and height, and lifted; then the looper runs on. */
	public static void drag(View view, float dx, float dy) {
		long time = SystemClock.uptimeMillis();
		// The start point is offset so the drag is centred on the view. With dx -0.8 the finger
		// goes down at 0.9 of the width and ends at 0.1 of it.
		float x = view.getWidth() * (0.5f - dx / 2), y = view.getHeight() * (0.5f - dy / 2);
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten move events 10 ms apart make a 100 ms gesture, so the view sees a drag with a
		// velocity rather than a jump.
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE,
					x + view.getWidth() * dx * i / 10, y + view.getHeight() * dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP,
				x + view.getWidth() * dx, y + view.getHeight() * dy, 0));
		// One second of looper time lets the page scroll finish and runs anything the gesture
		// posted, such as finishing the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
