/*
 * Keeps a process-wide stack of live activities behind one lazily made instance: activities
 * register and unregister themselves, and the finish methods walk a copy of the stack, removing
 * and finishing each match. Removal happens before finish, so a later unregister from onDestroy
 * finds nothing and leaves the stack unchanged.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open screens: BaseActivity adds itself in onCreate and leaves in onDestroy.
 */
public class AppManager {
	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static AppManager getActivityManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * The screen added last, or null when none is open.
	 */
	public Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			// Stack.remove(Object) drops the first equal entry and does nothing when absent.
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * Closes every open screen of that class.
	 */
	public void finishActivity(Class<?> cls) {
		// The copy lets finishActivity remove entries without breaking the loop.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			// equals on the class matches the exact class only, not subclasses.
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * Closes every open screen except those of the class kept.
	 */
	public void finishAllActivity(Class<?> except) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (!activity.getClass().equals(except)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * Goes to the screen of that class: an open one is brought back (the screens above it close)
	 * rather than opened a second time.
	 */
	public void startActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	/**
	 * Closes every open screen; the process itself is left to the system.
	 */
	public void AppExit(Context context) {
		// A null except equals no activity's class, so every one is finished.
		finishAllActivity(null);
	}
}
