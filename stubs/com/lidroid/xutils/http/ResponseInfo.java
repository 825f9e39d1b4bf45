// Stands in for xUtils 2 (com.lidroid.xutils.http.ResponseInfo): the reply body (String) or the saved File.
package com.lidroid.xutils.http;

/**
 * This holds only the result, whereas the ResponseInfo of xUtils 2 also carries the status code,
 * reason phrase and headers.
 */
public final class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
