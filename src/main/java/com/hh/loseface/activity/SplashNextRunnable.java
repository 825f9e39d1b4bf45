/*
 * Wraps SplashActivity.next() in a Runnable so it can be scheduled like any other task.
 */
package com.hh.loseface.activity;

class SplashNextRunnable implements Runnable {
	final SplashActivity activity;
	
	SplashNextRunnable(SplashActivity splashActivity) {
		this.activity=splashActivity;
	}

	 
	public void run() {
		activity.next();
	}

}
