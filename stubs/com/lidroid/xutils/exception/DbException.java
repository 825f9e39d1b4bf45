// Stands in for xUtils 2 (com.lidroid.xutils.exception.DbException).
package com.lidroid.xutils.exception;

public class DbException extends Exception {

	public DbException(Throwable throwable) {
		// Takes the cause's bare message, where super(throwable) would use its toString.
		super(throwable.getMessage(), throwable);
	}
}
