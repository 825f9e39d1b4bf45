// Stands in for an unidentified vendor SDK (sdk.SdkManager) that the application starts: does nothing.
package sdk;

import android.app.Application;
import android.util.Log;

public class SdkManager {
	private static final SdkManager instance = new SdkManager();

	public static SdkManager getInstance() {
		return instance;
	}

	public void init(Application application) {
		Log.d("SdkManager", "init " + application.getPackageName());
	}
}
