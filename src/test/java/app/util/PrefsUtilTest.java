/*
 * Checks that PrefsUtil round-trips values through Robolectric's shared preferences. setAll writes
 * a mixed map into the file named "settings", and the typed getters, contain and remove then read
 * and change that same file. Every call passes the file name, so values only meet when the names
 * match.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.content.Context;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsUtilTest {

	@Test
	public void setAllKeepsEachValueUnderItsOwnTypeAndSkipsOthers() {
		Context context = RuntimeEnvironment.getApplication();
		// A LinkedHashMap keeps insertion order, so entries are written in the order listed. The
		// last one is a plain Object with no preference type, and the check below requires it to
		// be left out rather than stored.
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("flag", true);
		values.put("count", 3);
		values.put("size", 7L);
		values.put("ratio", 0.5f);
		values.put("name", "x");
		values.put("other", new Object());
		PrefsUtil.setAll(context, values, "settings", Context.MODE_PRIVATE);

		assertTrue(PrefsUtil.getBoolean(context, "settings", "flag", false));
		assertEquals(3, PrefsUtil.getInt(context, "settings", "count", 0));
		assertEquals(7L, PrefsUtil.getLong(context, "settings", "size", 0L));
		assertEquals(0.5f, PrefsUtil.getFloat(context, "settings", "ratio", 0f), 0f);
		assertEquals("x", PrefsUtil.getString(context, "settings", "name", null));
		assertFalse(PrefsUtil.contain(context, "settings", "other"));
		// a null name is the default preferences, not the named file
		assertFalse(PrefsUtil.contain(context, "name"));
		PrefsUtil.remove(context, "settings", "name");
		assertFalse(PrefsUtil.contain(context, "settings", "name"));
	}
}
