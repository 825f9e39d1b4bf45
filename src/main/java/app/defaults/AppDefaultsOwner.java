/*
 * Carries one Context that other classes set and read directly.
 */
package app.defaults;

import android.content.Context;

/**
 * Holds the context that DefaultAppListSetter reads the preferences through.
 */
class AppDefaultsOwner {
	Context context;
}
