/*
 * onLoading gives the total before the current amount, the reverse of
 * FontDownloadCallBack.onUpgrade.
 */
package com.torberio.fontsdk.callback;

/**
 * Progress of one file download. handleFile runs on the download thread once the file is written.
 */
public interface FileDownloadCallBack {

	public void onStart();

	public void onLoading(long total, long current);

	public void onSuccess(String path);

	public void onFailure(Throwable throwable);

	public void handleFile(String path);
}
