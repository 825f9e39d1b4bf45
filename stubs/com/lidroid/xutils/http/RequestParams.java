// Stands in for xUtils 2 (com.lidroid.xutils.http.RequestParams): headers and body fields; files make the body multipart.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	/**
	 * This boundary is the same for every body, whereas the multipart entity of xUtils 2 generates
	 * a random boundary for each one.
	 */
	private static final String BOUNDARY = "xUtilsBoundary7d4a6d158c9";

	final List<String[]> headers = new ArrayList<String[]>();
	private final List<String[]> bodyParams = new ArrayList<String[]>();
	private final List<Object[]> fileParams = new ArrayList<Object[]>();

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		fileParams.add(new Object[] { name, file });
	}

	String contentType() {
		return fileParams.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
				: "multipart/form-data; boundary=" + BOUNDARY;
	}

	/** The body as byte[] and File pieces, written in order. */
	List<Object> bodyPieces() throws UnsupportedEncodingException {
		List<Object> pieces = new ArrayList<Object>();
		StringBuilder sb = new StringBuilder();
		if (fileParams.isEmpty()) {
			for (String[] p : bodyParams) {
				sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(p[0], "UTF-8"));
				if (p[1] != null)
					sb.append('=').append(URLEncoder.encode(p[1], "UTF-8"));
			}
			pieces.add(sb.toString().getBytes(StandardCharsets.UTF_8));
			return pieces;
		}
		for (String[] p : bodyParams) {
			sb.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"").append(p[0])
					.append("\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").append(p[1] == null ? "" : p[1]).append("\r\n");
		}
		for (Object[] f : fileParams) {
			File file = (File) f[1];
			sb.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"").append(f[0])
					.append("\"; filename=\"").append(file.getName()).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n");
			pieces.add(sb.toString().getBytes(StandardCharsets.UTF_8));
			pieces.add(file);
			sb.setLength(0);
			sb.append("\r\n");
		}
		sb.append("--").append(BOUNDARY).append("--\r\n");
		pieces.add(sb.toString().getBytes(StandardCharsets.UTF_8));
		return pieces;
	}
}
