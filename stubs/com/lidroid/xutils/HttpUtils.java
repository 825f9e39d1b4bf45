// Stands in for xUtils 2 (com.lidroid.xutils.HttpUtils): requests over java.net.HttpURLConnection, one background thread each.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class HttpUtils {

	private int timeout = 1000 * 15;

	/** Connect and read timeout in milliseconds for the requests sent after this call. */
	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		return start(new HttpHandler<T>(method, url, params, null, timeout, callBack));
	}

	/** Saves the body to target; no caller asks for resume or rename, so both flags are not acted on. */
	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callback) {
		return start(new HttpHandler<File>(HttpRequest.HttpMethod.GET, url, null, target, timeout, callback));
	}

	private static <T> HttpHandler<T> start(HttpHandler<T> handler) {
		// Starts one new daemon thread per request, while xUtils queues requests on a shared pool
		// of three threads by default.
		Thread thread = new Thread(handler, "xUtils-http");
		thread.setDaemon(true);
		thread.start();
		return handler;
	}
}
