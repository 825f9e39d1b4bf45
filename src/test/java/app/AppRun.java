/*
 * Test helpers that drive the app under Robolectric against the local Backend. backend() resets
 * the seeded data, login signs a user in, and open builds an activity and records its controller
 * in CONTROLLERS. tap and tapPicture check that a view is reachable, click it, and call settle,
 * which waits until background threads are quiet and the main looper is idle. follow consumes the
 * next intent an activity started, destroys the old screen if it is finishing, and opens the new
 * one. texts, withText and shown read what the screen or its dialogs show.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

/**
 * Runs the app as the start command and the job tests do: the backend replacement on this
 * machine, activities built from the intents that the app starts, replies awaited on the main looper.
 */
public class AppRun {

	/** Starts the backend replacement (once), back in its seeded state, and points the app at it. */
	public static Backend backend() {
		Backend backend = Backend.startOnce();
		// This waits up to 500 rounds of 10 ms, about 5 s, for requests left over from earlier
		// work, so none of them reaches the backend after its state is reset.
		for (int i = 0; i < 500 && requestRunning(); i++) {
			pause();
		}
		try {
			// The reset's IOException is rethrown unchecked, so callers need no throws clause.
			backend.state.reset();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return backend;
	}

	/** Adds count copies of the seeded row whose key is value to the list, keyed 100, 101 and on. */
	public static void copies(Backend backend, String list, String key, String value, int count) {
		for (int i = 0; i < count; i++) {
			// The row is deep-copied so that changing its key leaves the seeded row untouched.
			// With count 3 the copies get keys "100", "101" and "102".
			com.google.gson.JsonObject copy = backend.state.find(list, key, value).deepCopy();
			copy.addProperty(key, String.valueOf(100 + i));
			backend.state.list(list).add(copy);
		}
	}

	/** Creates, starts and resumes the activity for the intent, on a phone that is on Wi-Fi. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadowed ConnectivityManager reports a connected Wi-Fi network, so code that checks
		// the network, such as NetworkUtil.getNetworkType (which gives 1), goes ahead with
		// requests.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The flags are replaced before the activity is built, so its creation already sees every
		// sandbox feature switched off.
		org.robolectric.util.ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS",
				java.lang.reflect.Proxy.newProxyInstance(AppRun.class.getClassLoader(),
						new Class<?>[] { com.android.sdksandbox.flags.FeatureFlags.class }, new NoSandbox()));
		// setup runs the activity through create, start, postCreate, resume and visible, so its
		// views are laid out and have sizes when this returns.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// The controller is kept so closeIfFinished can later drive the rest of the lifecycle. The
		// map is static and is keyed by the activity's identity.
		CONTROLLERS.put(controller.get(), controller);
		return controller.get();
	}

	/** Turns the SDK-sandbox flags off, so that an ActivityGroup can start its embedded activities: the sandbox check asks the package service, which Robolectric doesn't answer. */
	static class NoSandbox implements java.lang.reflect.InvocationHandler {
		@Override
		public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
			// Every boolean flag method answers false. Any other return type gets null.
			return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
		}
	}

	/**
	 * Controllers of activities opened through open, removed again by closeIfFinished.
	 */
	private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<Activity, ActivityController<?>>();

	/** Destroys the activity if it has finished, as Android does once it is left. */
	public static void closeIfFinished(Activity activity) {
		ActivityController<?> controller = CONTROLLERS.remove(activity);
		// The entry is removed whether or not the activity is finishing. Only a finishing activity
		// is paused, stopped and destroyed.
		if (controller != null && activity.isFinishing()) {
			controller.pause().stop().destroy();
		}
	}

	public static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** Lets the background requests answer and the main looper run what they posted: done once no request is running and the looper is idle. */
	public static void settle() {
		// Done only after three consecutive rounds with the looper idle and no request running,
		// since a finished reply can post more work or start another request. The loop stops after
		// 1000 rounds, at least about 10 s, even if it never goes quiet.
		for (int i = 0, quiet = 0; i < 1000 && quiet < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requestRunning();
			quiet = busy ? 0 : quiet + 1;
			pause();
		}
	}

	/** A request, or work of the app's thread pools (downloads, images, tasks), is under way. */
	private static boolean requestRunning() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			String name = t.getName();
			// Because && binds tighter than ||, a thread named "xUtils-http" counts in any state.
			// Pool, AsyncTask and uil-pool threads count only while RUNNABLE, so idle pool threads
			// that are waiting do not keep settle busy.
			if ("xUtils-http".equals(name) || t.getState() == Thread.State.RUNNABLE
					&& (name.startsWith("pool-") || name.startsWith("AsyncTask") || name.startsWith("uil-pool"))) {
				return true;
			}
		}
		return false;
	}

	private static void pause() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			// The interrupt flag is restored, so the caller's thread can still see the interrupt.
			Thread.currentThread().interrupt();
		}
	}

	/** Opens the activity that the given one started last, or returns null. */
	@SuppressWarnings("unchecked")
	public static Activity follow(Activity from) throws ClassNotFoundException {
		// The intent is taken from the shadow's record of started activities before the old screen
		// is closed, and a later call no longer returns it.
		Intent next = shadowOf(from).getNextStartedActivity();
		closeIfFinished(from);
		// An intent with no component names no class in the app, so there is nothing to open and
		// null is returned.
		if (next == null || next.getComponent() == null) {
			return null;
		}
		// The class named by the component must be an Activity on the test's classpath. Otherwise
		// forName throws or the cast fails when open builds it.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		return open(type, next);
	}

	/**
	 * Taps the control as a user does, then lets the replies arrive: fails unless it is shown on its screen at a
	 * size a finger can tap, with a word of its own or beside it (its parent's).
	 */
	public static void tap(View control) {
		// A control without text of its own still passes if its parent shows any text. An icon in
		// a row with a label is one example.
		reachable(control, "word", !texts(control).isEmpty()
				|| control.getParent() instanceof View && !texts((View) control.getParent()).isEmpty());
		// performClick returns true only when a click listener ran. A CompoundButton is accepted
		// anyway because its click toggles its checked state even without a listener.
		org.junit.Assert.assertTrue(control + " does not answer a tap", control.performClick() || control instanceof android.widget.CompoundButton);
		settle();
	}

	/**
	 * Taps a picture that a user knows by what it shows (an avatar, a post, a banner, a sticker, or a title
	 * bar's icon), then lets the replies arrive: fails unless it is shown at a nonzero size with a picture in it.
	 */
	public static void tapPicture(View picture) {
		reachable(picture, "picture", showsPicture(picture));
		org.junit.Assert.assertTrue(picture + " does not answer a tap", picture.performClick());
		settle();
	}

	/** Fails unless the view is shown on its screen at a nonzero size, with the word or picture that tells it. */
	private static void reachable(View view, String what, boolean told) {
		org.junit.Assert.assertTrue(view + " is not shown", view.isShown());
		// The failure message gives the measured size, for example "0x0 px" for a view that was
		// never laid out.
		org.junit.Assert.assertTrue(view + " is " + view.getWidth() + "x" + view.getHeight() + " px",
				view.getWidth() > 0 && view.getHeight() > 0);
		org.junit.Assert.assertTrue(view + " shows no " + what, told);
	}

	private static boolean showsPicture(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return false;
		}
		// Any background, even a plain colour, counts as a picture, and so does an ImageView with
		// a drawable set.
		if (view.getBackground() != null || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
			return true;
		}
		// The loop condition also checks that the view is a ViewGroup, so a plain view runs no
		// iterations and falls through to false.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (showsPicture(((ViewGroup) view).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	/** Taps the control with the id on the screen. */
	public static void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	/** The texts that the screen shows, in layout order. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The texts that a window shows, in layout order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// An INVISIBLE or GONE view is skipped with its whole subtree, so hidden branches
		// contribute no texts.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Texts are trimmed, and blank or whitespace-only ones are left out.
			if (text != null && text.toString().trim().length() > 0) {
				out.add(text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** The first view under root that shows the text, or null. */
	public static View withText(View root, String text) {
		// The text must match exactly, without trimming and unlike texts(). Visibility is not
		// checked, and the search is depth-first, so the first match in layout order wins.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = withText(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The first showing dialog of the type, or null. */
	public static <T extends android.app.Dialog> T shown(Class<T> type) {
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			// ShadowDialog records every dialog that was shown, including ones since dismissed, so
			// isShowing keeps only those still on screen.
			if (type.isInstance(d) && d.isShowing()) {
				return type.cast(d);
			}
		}
		return null;
	}

	/** Logs the seeded user in as the login screen's reply does. */
	public static void login(String id) {
		com.google.gson.JsonObject user = Backend.startOnce().state.find("users", "userId", id);
		app.model.UserAccountInfo me = new app.model.UserAccountInfo();
		me.userId = id;
		me.nickName = user.get("nickName").getAsString();
		// The backend issues the token for this user, and setLogin then puts the app in the
		// logged-in state with it. The user id must exist in the seeded "users" list, or find
		// gives nothing to read.
		me.tokenId = Backend.startOnce().state.login(user);
		app.util.LoginManager.getinstance().setLogin(true, me, 0);
	}
}
