/*
 * Off the main thread, checks each split character's cached image and either counts it as ready at
 * once or queues a download for it, with the outcome sent through ImageDownloadListener to the
 * counter handler.
 */
package com.torberio.fontsdk.download;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import com.torberio.fontsdk.util.Md5Utils;

import downloadkit.DownloadQueue;
import downloadkit.DownloadRequest;

class ImageDownloadTask extends AsyncTask<Void, Void, Void> {

	final ColoredFontLoader loader;
	final ArrayList characters;
	final LoadCounterHandler counterHandler;
	final DownloadQueue downloader;
	

	final int priority;

	ImageDownloadTask(ColoredFontLoader loader, ArrayList characters, LoadCounterHandler counterHandler, DownloadQueue downloader, int priority) {
		super();
		this.loader = loader;
		this.characters = characters;
		this.counterHandler = counterHandler;
		this.downloader = downloader;
		this.priority = priority;
	}

	protected Void downloadImages(Void... params) {

		for (int i = 0; i < this.characters.size(); i++) {

			String character = (String) characters.get(i);
			// The host comes from the "fontsdk.host" system property, with a built-in default; the
			// path holds the font ID and the raw character.
			String requestURL = String.format(System.getProperty("fontsdk.host", "http://images.example") + "/color-font/%s/%s.png", loader.fontIdNo, character);
			StringBuffer filePathBuffer = new StringBuffer(loader.cacheDir).append("/").append(loader.fontIdNo).append("/").append(Md5Utils.md5(character)).append(".dat");

			if (new File(filePathBuffer.toString()).exists()) {
				// Cached files count as successes at once, so fully cached text completes without
				// any network use.
				counterHandler.sendEmptyMessage(1);
			} else {
				// skip characters whose download is already queued
				if (downloader.findDownload(requestURL) == null) {

					DownloadRequest request = downloader.createRequest(requestURL, filePathBuffer.toString());
					// The task type passed to the loader becomes the download priority.
					request.setPriority(priority);
					request.setListener(new ImageDownloadListener(this));
					downloader.enqueue(request);

				}
			}

		}

		return null;

	}

	@Override
	protected Void doInBackground(Void... params) {

		return downloadImages(params);
	}

}
