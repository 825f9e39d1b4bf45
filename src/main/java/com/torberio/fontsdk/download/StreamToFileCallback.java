/*
 * Writes an HTTP response body to the task's file, buffering in memory and flushing in blocks, and
 * reports progress, success or failure through the task's handler. On success it posts the message
 * and then calls the callback's handleFile directly on the fetching thread.
 */
package com.torberio.fontsdk.download;

import android.os.Message;

import com.torberio.fontsdk.helper.FontConfig;
import com.torberio.fontsdk.http.ResponseCallback;
import com.torberio.fontsdk.util.IoUtil;
import com.torberio.fontsdk.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.Header;

class StreamToFileCallback implements ResponseCallback {

	final DownloadTask task;

	StreamToFileCallback(DownloadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onResponse(InputStream inputStream, long contentLength, Header header, String encoding) {

		try {
			// Makes sure the target path is set and its folder exists before the file is opened.
			task.ensureParentDir();

		} catch (Exception e) {

			e.printStackTrace();
			Message msg = new Message();
			msg.what = 3;
			msg.obj = e;
			task.handler.sendMessage(msg);
		}

		task.totalLength = contentLength;

		int byteLength = 0;
		if (inputStream != null) {
			byte[] buffer = new byte[FontConfig.bufferSize];

			RandomAccessFile out = null;
			ByteArrayOutputStream byteOut = null;
			try {
				// "rwd" mode writes content updates to the device synchronously, and writing
				// starts at the beginning of the file.
				out = new RandomAccessFile(task.filePath, "rwd");
				byteOut = new ByteArrayOutputStream();
				long bufferByteLength = 0;
				long loadedLength = 0;
				while ((byteLength = inputStream.read(buffer, 0, FontConfig.bufferSize)) != -1) {

					byteOut.write(buffer, 0, byteLength);
					loadedLength = loadedLength + byteLength;
					bufferByteLength = bufferByteLength + byteLength;

					// write the buffered bytes to the file every 160 KB
					if (bufferByteLength >= 163840) {

						// The check follows each read, so a flush can exceed the threshold; for
						// example, 160000 buffered bytes plus an 8192-byte read flush 168192
						// bytes.
						out.write(byteOut.toByteArray());
						byteOut.reset();

						bufferByteLength = 0;
						// Progress is published only at flushes, so message 4 reports the length
						// as of the last flush.
						task.loadedLength = loadedLength;
						Message m = new Message();
						m.what = 4;
						task.handler.sendEmptyMessage(4);

					}

				}

				// Writes the remainder that stayed below the flush threshold.
				out.write(byteOut.toByteArray());

				// Success requires at least contentLength bytes. A shorter stream posts a
				// failure.
				if (loadedLength >= contentLength) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = task.filePath;
					task.handler.sendMessage(msg);
					
					task.callback.handleFile(task.filePath);

				} else {
					throw new IOException("incomplete download");
				}

			} catch (FileNotFoundException e) {

				LogUtil.log(e.getMessage());
				Message msg = new Message();
				msg.what = 3;
				msg.obj = e;
				task.handler.sendMessage(msg);

			} catch (IOException e) {
				Message msg = new Message();
				msg.what = 3;
				msg.obj = e;
				task.handler.sendMessage(msg);
				LogUtil.log(e.getMessage());

			} finally {

				// Both the file and the memory buffer are closed whatever the outcome; the input
				// stream is not closed here.
				IoUtil.closeQuietly(out);
				IoUtil.closeQuietly(byteOut);
				buffer = null;
			}
		}
	}
}
