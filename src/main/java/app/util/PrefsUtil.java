/*
 * Static wrappers over SharedPreferences. Each value type has a five-argument core method that
 * takes a file name and a mode. Its overloads fill in the default file (null name) and
 * MODE_PRIVATE. Reads return the supplied default when a key is absent. Each write opens an
 * Editor, puts one value and commits, so every call is a separate synchronous save. The shortest
 * setter overloads treat their parameter called name as the key and the one called key as the
 * value; AppSettings relies on this form.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/***
 * <pre>
 * 共享参数工具类.
 * 将SharedPreferences的方法静态化、简单化
 * </pre>
 */

public class PrefsUtil {

	/** 获取SharedPreferences对象, name为null时使用默认的SharedPreferences */
	public static SharedPreferences getSharedPreferences(Context context,
			String name, int mode) {
		// With a null name, the context's default preferences file is returned and the mode
		// argument plays no part.
		if (name == null) {
			return PreferenceManager.getDefaultSharedPreferences(context);
		} else {
			return context.getSharedPreferences(name, mode);
		}
	}

	// --------------------------------------------------------------------------------
	public static String getString(Context context, String name, String key,
			String defValue, int mode) {
		// If the key holds a value of a different type, SharedPreferences throws
		// ClassCastException instead of returning defValue; the same holds for the other typed
		// getters.
		return getSharedPreferences(context, name, mode).getString(key, defValue);
	}

	public static String getString(Context context, String name, String key,
			String defValue) {
		// Each overload forwards to the five-argument form, supplying MODE_PRIVATE, a null name,
		// or both.
		return getString(context, name, key, defValue, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key,
			String defValue, int mode) {
		return getString(context, null, key, defValue, mode);
	}

	public static String getString(Context context, String key,
			String defValue) {
		return getString(context, null, key, defValue, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static boolean getBoolean(Context context, String name, String key,
			boolean defValue, int mode) {
		return getSharedPreferences(context, name, mode).getBoolean(key, defValue);
	}

	public static boolean getBoolean(Context context, String name, String key,
			boolean defValue) {
		return getBoolean(context, name, key, defValue, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key,
			boolean defValue, int mode) {
		return getBoolean(context, null, key, defValue, mode);
	}

	public static boolean getBoolean(Context context, String key,
			boolean defValue) {
		return getBoolean(context, null, key, defValue, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static long getLong(Context context, String name, String key,
			long defValue, int mode) {
		return getSharedPreferences(context, name, mode).getLong(key, defValue);
	}

	public static long getLong(Context context, String name, String key,
			long defValue) {
		return getLong(context, name, key, defValue, Context.MODE_PRIVATE);
	}

	public static long getLong(Context context, String key, long defValue,
			int mode) {
		return getLong(context, null, key, defValue, mode);
	}

	public static long getLong(Context context, String key, long defValue) {
		return getLong(context, null, key, defValue, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static int getInt(Context context, String name, String key,
			int defValue, int mode) {
		return getSharedPreferences(context, name, mode).getInt(key, defValue);
	}

	public static int getInt(Context context, String name, String key,
			int defValue) {
		return getInt(context, name, key, defValue, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue, int mode) {
		return getInt(context, null, key, defValue, mode);
	}

	public static int getInt(Context context, String key, int defValue) {
		return getInt(context, null, key, defValue, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static float getFloat(Context context, String name, String key,
			float defValue, int mode) {
		return getSharedPreferences(context, name, mode).getFloat(key, defValue);
	}

	public static float getFloat(Context context, String name, String key,
			float defValue) {
		return getFloat(context, name, key, defValue, Context.MODE_PRIVATE);
	}

	public static float getFloat(Context context, String key, float defValue,
			int mode) {
		return getFloat(context, null, key, defValue, mode);
	}

	public static float getFloat(Context context, String key, float defValue) {
		return getFloat(context, null, key, defValue, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static Map<String, ?> getAll(Context context, String name, int mode) {
		// Returns every entry of the chosen file as the framework's map, with values still boxed
		// in their stored types.
		return getSharedPreferences(context, name, mode).getAll();
	}

	public static Map<String, ?> getAll(Context context, String name) {
		return getAll(context, name, Context.MODE_PRIVATE);
	}

	public static Map<String, ?> getAll(Context context, int mode) {
		return getAll(context, null, mode);
	}

	public static Map<String, ?> getAll(Context context) {
		return getAll(context, null, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static void setStringValue(Context context, String name,
			String key, String json, int mode) {
		// commit blocks until the change is written; its boolean result is not passed back to the
		// caller.
		Editor editor = getSharedPreferences(context, name, mode).edit();
		editor.putString(key, json);
		editor.commit();
	}

	public static void setStringValue(Context context, String name, String key,
			String json) {
		setStringValue(context, name, key, json, Context.MODE_PRIVATE);
	}

	/**
	 * Here name becomes the key and key becomes the value in the default file: setStringValue(ctx,
	 * "userid", "42") stores userid = "42".
	 */
	public static void setStringValue(Context context, String name, String key,
			int mode) {
		setStringValue(context, null, name, key, mode);
	}

	public static void setStringValue(Context context, String name, String key) {
		setStringValue(context, null, name, key, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static void setBooleanValue(Context context, String name,
			String key, boolean json, int mode) {
		// Opens the file with MODE_PRIVATE whatever mode argument is passed in.
		Editor editor = getSharedPreferences(context, name, Context.MODE_PRIVATE)
				.edit();
		editor.putBoolean(key, json);
		editor.commit();
	}

	public static void setBooleanValue(Context context, String name,
			String key, boolean json) {
		setBooleanValue(context, name, key, json, Context.MODE_PRIVATE);
	}

	/**
	 * As with strings, name is the key and the boolean is the value written to the default file.
	 */
	public static void setBooleanValue(Context context, String name,
			boolean key, int mode) {
		setBooleanValue(context, null, name, key, mode);
	}

	public static void setBooleanValue(Context context, String name, boolean key) {
		setBooleanValue(context, null, name, key, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static void setLongValue(Context context, String name, String key,
			long json, int mode) {
		Editor editor = getSharedPreferences(context, name, mode).edit();
		editor.putLong(key, json);
		editor.commit();
	}

	public static void setLongValue(Context context, String name, String key,
			long json) {
		setLongValue(context, name, key, json, Context.MODE_PRIVATE);
	}

	/**
	 * The same shift applies: name is the key and the long is the value, stored in the default
	 * file.
	 */
	public static void setLongValue(Context context, String name, long key,
			int mode) {
		setLongValue(context, null, name, key, mode);
	}

	public static void setLongValue(Context context, String name, long key) {
		setLongValue(context, null, name, key, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static void setIntValue(Context context, String name, String key,
			int json, int mode) {
		Editor editor = getSharedPreferences(context, name, mode).edit();
		editor.putInt(key, json);
		editor.commit();
	}

	public static void setIntValue(Context context, String name, String key,
			int json) {
		setIntValue(context, name, key, json, Context.MODE_PRIVATE);
	}

	/**
	 * AppSettings calls the next overload as setIntValue(ctx, CLIENTID, 5), which stores CLIENTID
	 * = 5 in the default file.
	 */
	public static void setIntValue(Context context, String name, int key,
			int mode) {
		setIntValue(context, null, name, key, mode);
	}

	public static void setIntValue(Context context, String name, int key) {
		setIntValue(context, null, name, key, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	public static void setFloatValue(Context context, String name,
			String key, float json, int mode) {
		Editor editor = getSharedPreferences(context, name, mode).edit();
		editor.putFloat(key, json);
		editor.commit();
	}

	public static void setFloatValue(Context context, String name,
			String key, float json) {
		setFloatValue(context, name, key, json, Context.MODE_PRIVATE);
	}

	/**
	 * The float overloads follow the same pattern, with name as the key and the float as the value
	 * in the default file.
	 */
	public static void setFloatValue(Context context, String name, float key,
			int mode) {
		setFloatValue(context, null, name, key, mode);
	}

	public static void setFloatValue(Context context, String name, float key) {
		setFloatValue(context, null, name, key, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	/** 添加多个值 */
	public static void setAll(Context context, Map<String, ?> map,
			String name, int mode) {
		// All entries go into one Editor and are saved by a single commit at the end, so a partly
		// applied batch is never stored.
		Editor editor = getSharedPreferences(context, name, mode).edit();
		Set<String> keySet = map.keySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			Object value = map.get(key);
			// Values of other types, and nulls, fail every instanceof test and are skipped without
			// notice; for {"a": 1, "b": 2.0d} only a is written.
			if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value instanceof String) {
				editor.putString(key, (String) value);
			}
		}
		editor.commit();
	}

	/** 是否包含这个键 */
	public static boolean contain(Context context, String name, String key,
			int mode) {
		SharedPreferences sharedPreferences = getSharedPreferences(context, name,
				mode);
		// Tells an absent key apart from a stored value that happens to equal a getter's default.
		return sharedPreferences.contains(key);
	}

	public static boolean contain(Context context, String key, int mode) {
		return contain(context, null, key, mode);
	}

	public static boolean contain(Context context, String name, String key) {
		return contain(context, name, key, Context.MODE_PRIVATE);
	}

	public static boolean contain(Context context, String key) {
		return contain(context, null, key, Context.MODE_PRIVATE);
	}

	// --------------------------------------------------------------------------------
	/** 移除 */
	public static void remove(Context context, String name, String key,
			int mode) {
		// Removing a key that is not present still commits and raises no error.
		Editor editor = getSharedPreferences(context, name, mode)
				.edit();
		editor.remove(key);
		editor.commit();
	}

	public static void remove(Context context, String name, String key) {
		remove(context, name, key, Context.MODE_PRIVATE);
	}

}
