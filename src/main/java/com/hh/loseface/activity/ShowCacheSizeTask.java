/*
 * Shows the cache size that CalcCacheSizeTask computed. It runs on the UI thread and reads the
 * activity's shared cacheSize field.
 */
package com.hh.loseface.activity;

import app.util.StringUtils;

class ShowCacheSizeTask implements Runnable {
	final CalcCacheSizeTask calcCacheSizeTask;
	
	ShowCacheSizeTask(CalcCacheSizeTask calcCacheSizeTask) {
		this.calcCacheSizeTask=calcCacheSizeTask;
	}

	public void run() {
		// An empty or missing size leaves the previous text unchanged.
		if (!StringUtils.isEmpty(calcCacheSizeTask.activity.cacheSize))
			calcCacheSizeTask.activity.tv_cache_size.setText(calcCacheSizeTask.activity.cacheSize);
	}
}
