/*
 * Seventeen timestamp digits plus .jpg; two calls in the same millisecond return the same name.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names for new image files: the time to the millisecond, so names sort in the order the files were made.
 */
public class FileNames {

	public static String getFileName() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + ".jpg";
	}
}
