/*
 * Receives a streamed HTTP body or a redirect location from HttpFetcher.fetchStream.
 */
package com.torberio.fontsdk.http;

import java.io.InputStream;

import org.apache.http.Header;

public interface ResponseCallback {
	public void onResponse(InputStream inputStream, long length,Header encoding,String location);
}
