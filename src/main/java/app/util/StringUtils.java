/*
 * Static string helpers: format checks for email, phone, QQ, numbers, money and JSON, plus list
 * joining and lookup and price formatting. It also builds display text for timestamps in
 * "yyyy-MM-dd HH:mm:ss.S" form, either as a Chinese-style date or, within the last day, as a
 * relative age built by convertTime. setBigNumConver shortens counts above ten thousand into 万
 * units.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串处理工具类
 */
public class StringUtils {

	/**
	 * 判断字符串是否为"",null或空格
	 */
	public static boolean isEmpty(String str) {
		// Whitespace-only strings such as "  " also count as empty.
		if (str == null || "".equals(str.trim())) {
			return true;
		}
		return false;
	}

	/**
	 * 判断字符串是否为邮箱
	 */
	public static boolean isEmail(String strEmail) {
		String strPattern = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";
		Pattern p = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}

	/**
	 * 判断字符串是否为手机号
	 */
	public static boolean isCellphone(String str) {
		if (!isEmpty(str)) {
			if (str.contains("cs")) {
				return true;
			}
			Pattern p = null;
			Matcher m = null;
			boolean b = false;
			// 验证手机号码
			p = Pattern.compile("1[0-9]{10}");
			m = p.matcher(str);
			b = m.matches();
			if (b) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 判断字符串是否为qq号
	 */
	public static boolean isQQ(String str) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// 验证qq号码
		p = Pattern.compile("[1-9][0-9]{4,9}");
		m = p.matcher(str);
		b = m.matches();
		if (b) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否是数字
	 */
	public static boolean isNumber(String str) {
		// True for any integer in int range, or for a parseable value that contains a dot.
		return isInteger(str) || isDouble(str);
	}

	/**
	 * 验证是否为金额格式（非负，最多两位小数）
	 */
	public static boolean isMoney(String str) {
		boolean b = false;
		try {
			// A value with a dot must also parse as a float. Parse errors, and the
			// NullPointerException from a null input, land in the catch and return false.
			if (str.contains(".")) {
				Float.parseFloat(str);
			}
			// 验证价格的正则表达式
			Pattern p = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
			Matcher m = p.matcher(str);
			b = m.matches();
			return b;
		} catch (Exception e) {
			return b;
		}
	}

	/**
	 * 验证是否为整数
	 */
	public static boolean isInteger(String str) {
		boolean b = false;
		try {
			// Values outside int range, such as "2147483648", fail, and so does null.
			Integer.parseInt(str);
			b = true;
		} catch (NumberFormatException e) {
			b = false;
		}

		return b;
	}

	/**
	 * 验证是否是浮点型
	 */
	public static boolean isDouble(String str) {
		boolean b = false;
		try {
			Double.parseDouble(str);
			// Parseable values without a dot, such as "3" or "1e5", return false.
			if (str.contains(".")) {
				b = true;
			}
		} catch (NumberFormatException e) {
			b = false;
		}
		return b;
	}

	/**
	 * 验证json
	 */
	public static boolean isJson(String str) {
		boolean b = false;
		try {
			// Appending "" turns null into the text "null", which is not a JSON object, so null
			// returns false. Arrays like "[1]" also return false.
			new JSONObject(str + "");
			b = true;
		} catch (JSONException e) {
			b = false;
		}
		return b;
	}

	/**
	 * list转string
	 */
	public static String list2String(List<String> list) {
		StringBuffer s = null;
		String result = "";
		// Joins with commas and no trailing separator: ["a","b","c"] gives "a,b,c". A null or
		// empty list gives "".
		if (list != null && list.size() > 0) {
			s = new StringBuffer();
			int count = list.size();
			for (int i = 0; i < count; i++) {
				s.append(list.get(i));
				if (i != count - 1) {
					s.append(",");
				}
			}
			result = s.toString();
		}
		return result;
	}

	public static void removeFromList(List<String> list, String string) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(string)) {
				// Removes only the first equal element, then stops.
				list.remove(i);
				return;
			}
		}
	}

	public static int getListEqualsPosition(List<String> list, String string) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(string)) {
				return i;
			}
		}
		return -1;
	}

	public static String getNum(int str) {
		return String.valueOf(str);
	}

	public static String getNum(String str) {
		return str;
	}

	public static String getPrice(String str) {
		String price = "";
		price = str;
		return price;
	}

	public static String getPriceDetail(String str) {
		String price = "";
		// The input counts hundredths, so "1234" gives "12.34". Non-integer input throws
		// NumberFormatException.
		price = String.format("%.2f", Long.parseLong(str) / 100.0);
		return price;
	}

	// 显示时间转换
	public static String getDateCN(String time) {
		// 格式：yyyy-MM-dd HH:mm:ss.S
		String titleInfo = "";
		if (StringUtils.isEmpty(time)) {
			return titleInfo;
		} else {
			// Reads fixed positions of the "yyyy-MM-dd" prefix and keeps its zero padding. A
			// non-blank input shorter than ten characters throws.
			String year = time.substring(0, 4);
			String month = time.substring(5, 7);
			String day = time.substring(8, 10);
			StringBuilder sb = new StringBuilder();
			sb.append(year).append("年").append(month).append("月").append(day).append("日");
			titleInfo = sb.toString();
		}
		return titleInfo;
	}

	public static String getDate(String time) {
		try {
			// 格式：yyyy-MM-dd HH:mm:ss.S
			String titleInfo = "";
			if (StringUtils.isEmpty(time)) {
				return titleInfo;
			}
			// Parse failures fall into the catch and yield "".
			Date date = DateUtil.format(time, DateUtil.formatStr_yyyyMMddHHmmssS);
			long time2 = date.getTime();
			long currentTimeMillis = System.currentTimeMillis();
			long l = currentTimeMillis - time2;
			Calendar instance = Calendar.getInstance();
			instance.setTime(date);
			int year = instance.get(Calendar.YEAR);
			int MONTH = instance.get(Calendar.MONTH);
			int DATE = instance.get(Calendar.DATE);

			instance.setTime(new Date(currentTimeMillis));
			int year2 = instance.get(Calendar.YEAR);
			// Elapsed time decides the form. Up to 86,400,000 ms (one day) gives a relative age
			// from convertTime. Older times from an earlier year show year, month and day, and
			// older times in the same year show only month and day. Calendar months start at 0,
			// hence MONTH + 1.
			if (l >= 0) {
				if (l <= 86400000) {
					titleInfo = convertTime(l / 1000);
				} else if (year2 > year) {
					StringBuilder sb = new StringBuilder();
					sb.append(year).append("年").append(MONTH + 1).append("月").append(DATE).append("日");
					titleInfo = sb.toString();
				} else {
					StringBuilder sb = new StringBuilder();
					sb.append(MONTH + 1).append("月").append(DATE).append("日");
					titleInfo = sb.toString();
				}
			} else {
				// 时间晚于当前时间时原样返回
				titleInfo = time;
			}
			return titleInfo;
		} catch (Exception e) {

		}
		return "";
	}

	/**
	 * 显示月日
	 */
	public static String getTime(String time) {
		// 格式：yyyy-MM-dd HH:mm:ss.S
		String titleInfo = "";
		try {
			if (StringUtils.isEmpty(time)) {
				return titleInfo;
			}
			Date date = DateUtil.format(time, DateUtil.formatStr_yyyyMMddHHmmssS);
			Calendar instance = Calendar.getInstance();
			instance.setTime(date);
			int year = instance.get(Calendar.YEAR);
			int MONTH = instance.get(Calendar.MONTH);
			int DATE = instance.get(Calendar.DATE);
			StringBuilder sb = new StringBuilder();
			sb.append(MONTH + 1).append("月").append(DATE).append("日");
			titleInfo = sb.toString();
		} catch (Exception e) {
			return "";
		}
		return titleInfo;
	}

	/**
	 * Each tier after seconds adds one. Example: 90 s gives min 1 and "2分钟前", and 3,600 s gives
	 * "2小时前". Exactly 86,400 s gives hours 24 and "1天前", and 0 gives "0".
	 */
	private static String convertTime(long time) {

		// 计算出分钟、小时和天数
		long min = time / 60;
		int hours = (int) (min / 60);
		int day = (hours) / (24);

		/**
		 * 1、当前小于1分钟 显示xx秒前 2、1-60分钟 显示xx分钟前 3、60-24小时显示xx小时前 4、大于24小时显示xx天前
		 */

		String result = "";
		if (time == 0) {
			result = "0";
		} else if (time < 60 && time > 0) {
			StringBuilder append = new StringBuilder().append(time);
			result = append.append("秒前").toString();
		} else if (min < 60 && min >= 1) {
			StringBuilder append = new StringBuilder().append(min + 1l);
			result = append.append("分钟前").toString();
		} else if (hours < 24 && hours >= 1) {
			StringBuilder append = new StringBuilder().append(hours + 1);
			result = append.append("小时前").toString();
		} else if (hours == 24) {
			StringBuilder append = new StringBuilder().append(day);
			result = append.append("天前").toString();
		} else {
			StringBuilder append = new StringBuilder().append(day + 1);
			result = append.append("天前").toString();
		}
		return result;
	}

	
	public static String setBigNumConver(String like_count) {
		if(isEmpty(like_count)) {
			like_count = "0";
		}
		float like=Float.parseFloat(like_count);
		float x = like / 10000;
		// Example: "12345" gives x 1.2345, then round(12.345) = 12 and y = 1.2, so the result is
		// "1.2万". "10000" is not above 1 and is returned unchanged. "20000" prints "2.0万" because
		// of float formatting.
		if (x > 1) {
			// 1.保留一位小数
			float y = Math.round(like / 10000 * 10) / 10f;
			StringBuilder sb = new StringBuilder();
			sb.append(y).append("万");
			like_count = sb.toString();
		}
		return like_count;
	}

}
