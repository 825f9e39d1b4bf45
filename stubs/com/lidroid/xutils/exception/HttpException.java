// Stands in for xUtils 2 (com.lidroid.xutils.exception.HttpException).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(Throwable throwable) {
		// The message here is the cause's own message, possibly null, while xUtils, through
		// Exception(Throwable), gives the cause's toString.
		super(throwable.getMessage(), throwable);
	}
}
