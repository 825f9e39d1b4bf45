/*
 * Prepares a Looper on its own thread and runs it; host is only stored.
 */
package app.util;

import android.os.Looper;

class LooperThread extends Thread {
	final LooperHost host;

	LooperThread(LooperHost host) {
		this.host = host;
	}

	@Override
	public void run() {
		Looper.prepare();
		Looper.loop();
	}

}
