/*
 * Serializable task row of int counters and rewards with plain getters. Every int defaults to 0
 * until it is set.
 */
package app.model;

import java.io.Serializable;

/**
 * 任务. dayNum is how often it can be done a day (0 = once), doneNum how often it was done.
 */
public class TaskEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public int dayNum;
	/**
	 * Compared with dayNum by callers; both are raw ints.
	 */
	public int doneNum;
	public int experience;
	public int integral;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getDayNum() {
		return dayNum;
	}

	public int getDoneNum() {
		return doneNum;
	}

	public int getExperience() {
		return experience;
	}

	public int getIntegral() {
		return integral;
	}
}
