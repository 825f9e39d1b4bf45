// Stands in for xUtils 2 (com.lidroid.xutils.http.HttpHandler): runs one request on its own thread and
// hands start, progress (at most once a second, and at the end), success or failure to the callback on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Unlike the HttpHandler of xUtils 2, which is an async task that the caller can cancel, this is a
 * plain Runnable with no cancel and no thread of its own, so run() does the whole request on
 * whatever thread calls it.
 */
public class HttpHandler<T> implements Runnable {

	private static final int START = 1, LOADING = 2, SUCCESS = 3, FAILURE = 4;

	private final HttpRequest.HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final String target;
	private final int timeout;
	private final RequestCallBack<T> callBack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private long lastUpdate;

	public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params, String target, int timeout,
			RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params == null ? new RequestParams() : params;
		this.target = target;
		this.timeout = timeout;
		this.callBack = callBack;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		deliver(START, 0, 0, false, null, null);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method.name());
			for (String[] h : params.headers)
				conn.addRequestProperty(h[0], h[1]);
			if (method == HttpRequest.HttpMethod.POST) {
				List<Object> pieces = params.bodyPieces();
				long total = 0;
				for (Object p : pieces)
					total += p instanceof File ? ((File) p).length() : ((byte[]) p).length;
				conn.setDoOutput(true);
				conn.setFixedLengthStreamingMode(total);
				conn.setRequestProperty("Content-Type", params.contentType());
				OutputStream out = conn.getOutputStream();
				long[] done = { 0 };
				for (Object p : pieces) {
					if (p instanceof File) {
						copy(new FileInputStream((File) p), out, total, done, true);
					} else {
						out.write((byte[]) p);
						done[0] += ((byte[]) p).length;
						progress(total, done[0], true);
					}
				}
				out.close();
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				String reason = conn.getResponseMessage();
				// The error carries only the reason phrase. xUtils 2 also passes the status code,
				// through the exception's getExceptionCode, which this stub's HttpException does
				// not have.
				deliver(FAILURE, 0, 0, false, null, new HttpException(reason));
				return;
			}
			long total = conn.getContentLengthLong();
			Object result;
			if (target != null) {
				File file = new File(target);
				if (file.getParentFile() != null)
					file.getParentFile().mkdirs();
				copy(conn.getInputStream(), new FileOutputStream(file), total, new long[1], false);
				result = file;
			} else {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				copy(conn.getInputStream(), buf, total, new long[1], false);
				result = new String(buf.toByteArray(), StandardCharsets.UTF_8);
			}
			deliver(SUCCESS, 0, 0, false, new ResponseInfo<T>((T) result), null);
		} catch (IOException e) {
			deliver(FAILURE, 0, 0, false, null, new HttpException(e));
		}
	}

	/** Copies in to out and closes both; done[0] counts the bytes of the whole body. */
	private void copy(InputStream in, OutputStream out, long total, long[] done, boolean uploading) throws IOException {
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done[0] += n;
				progress(total, done[0], uploading);
			}
		} finally {
			in.close();
			if (!uploading)
				out.close();
		}
	}

	private void progress(long total, long current, boolean uploading) {
		long now = System.currentTimeMillis();
		if (total > 0 && (current >= total || now - lastUpdate >= 1000)) {
			lastUpdate = now;
			deliver(LOADING, total, current, uploading, null, null);
		}
	}

	private void deliver(int kind, long total, long current, boolean uploading, ResponseInfo<T> info, HttpException error) {
		mainHandler.post(new Delivery<T>(callBack, kind, total, current, uploading, info, error));
	}

	private static final class Delivery<T> implements Runnable {
		private final RequestCallBack<T> callBack;
		private final int kind;
		private final long total, current;
		private final boolean uploading;
		private final ResponseInfo<T> info;
		private final HttpException error;

		Delivery(RequestCallBack<T> callBack, int kind, long total, long current, boolean uploading,
				ResponseInfo<T> info, HttpException error) {
			this.callBack = callBack;
			this.kind = kind;
			this.total = total;
			this.current = current;
			this.uploading = uploading;
			this.info = info;
			this.error = error;
		}

		@Override
		public void run() {
			if (kind == START)
				callBack.onStart();
			else if (kind == LOADING)
				callBack.onLoading(total, current, uploading);
			else if (kind == SUCCESS)
				callBack.onSuccess(info);
			else
				callBack.onFailure(error, error.getMessage());
		}
	}
}
