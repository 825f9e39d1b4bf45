/*
 * Serializable reply carrying date, code and desc; isSuccess is true only when code is exactly
 * "00000", so a null or empty code counts as failure.
 */
package com.hh.loseface.base;

import android.text.TextUtils;

import java.io.Serializable;

public class ApiResult implements Serializable {
	public static final long serialVersionUID = 1L;
	public String date;
	public String code;
	public String desc;
	
	public boolean isSuccess() {
		return !TextUtils.isEmpty(code) && code.equals("00000") ? true : false;
	}
}
