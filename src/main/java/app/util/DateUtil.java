/*
 * Parses and formats with SimpleDateFormat under Locale.CHINA, with a new formatter per call, so
 * no SimpleDateFormat instance is shared between threads.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in the server's text form.
 */
public class DateUtil {
	/**
	 * 格式：yyyy-MM-dd HH:mm:ss.S (the form StringUtils.getDate reads)
	 */
	public static final String formatStr_yyyyMMddHHmmssS = "yyyy-MM-dd HH:mm:ss.S";

	/**
	 * The date written in text, or null when the text does not follow the pattern.
	 */
	public static Date format(String text, String pattern) {
		try {
			// parse reads from the start and ignores text after a matching prefix.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String getCurrDate(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}
}
