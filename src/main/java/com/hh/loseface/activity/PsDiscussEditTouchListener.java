/*
 * Touch listener that closes PsProductActivity's comment editor whenever the watched view is
 * pressed, by calling showEditLayout(false, false) on the activity it holds.
 */
package com.hh.loseface.activity;

import android.view.MotionEvent;
import android.view.View;

class PsDiscussEditTouchListener
        implements
            android.view.View.OnTouchListener {
    final PsProductActivity activity;

    PsDiscussEditTouchListener(
            PsProductActivity psProductActivity) {
        this.activity = psProductActivity;
    }

    /**
     * Any touch-down hides the edit layout. Returning false leaves the event to the view's own
     * handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, and the moves and up of the same gesture are ignored, so one tap
        // closes the editor once.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            activity.showEditLayout(false, false);
            break;
        }
        return false;
    }
}
