/*
 * Serializable sign-in counters held as four ints with getters. Unset counts stay 0, so a fresh
 * object reports zero days and zero points.
 */
package app.model;

import java.io.Serializable;

/**
 * 签到统计: days signed and points won, this month and in total.
 */
public class SignInInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int monthNum;
	public int totalNum;
	public int monthIntegral;
	public int totalIntegral;

	public int getMonthNum() {
		return monthNum;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getMonthIntegral() {
		return monthIntegral;
	}

	public int getTotalIntegral() {
		return totalIntegral;
	}
}
