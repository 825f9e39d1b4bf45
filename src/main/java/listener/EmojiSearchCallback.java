/*
 * Passes an activity result on to the emoji view that started it.
 */
package listener;

import android.content.Intent;

/**
 * An activity result (picked or captured image) handed on to the emoji view that asked for it.
 */
public interface EmojiSearchCallback {

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
