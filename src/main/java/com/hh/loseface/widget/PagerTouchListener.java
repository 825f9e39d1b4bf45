/*
 * Watches raw touch events on a pager and reports a left or right swipe to a GestureListener, but
 * only when the pager is already on its first or last page and so cannot scroll further itself.
 * The swipe start is kept in PagerPointer.lastX, where a value below 1 means no start has been
 * recorded yet. The first MOVE records it, and UP or CANCEL resets it to 0.
 */
package com.hh.loseface.widget;

import android.view.MotionEvent;
import android.view.View;

import listener.GestureListener;
import com.hh.loseface.AppConstants;

class PagerTouchListener implements View.OnTouchListener {


    /**
     * May be null, and every callback is guarded against that.
     */
    private final GestureListener gestureLrListener;
    final PagerPointer pagerPointer;

    PagerTouchListener(PagerPointer pagerPointer,GestureListener listener) {
        this.pagerPointer = pagerPointer;
        this.gestureLrListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                /**滑动距离超过屏幕宽度的1/6时，在首页或末页通知手势监听**/
                if (pagerPointer.lastX >= 1.0f && event.getRawX() - pagerPointer.lastX > AppConstants.mScreenWidth / 6) {
                    if (pagerPointer.isFirstPager) {
                        if(gestureLrListener != null){
                            gestureLrListener.gestureRight();
                        }
                    }
                }else if(event.getRawX() - pagerPointer.lastX < -AppConstants.mScreenWidth / 6) {
                    if (pagerPointer.isLastPager) {
                        if (gestureLrListener != null){
                            gestureLrListener.gestureLeft();
                        }
                    }
                }
                pagerPointer.lastX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first MOVE of a gesture sets the start point, so later moves do not
                // shift it.
                if (pagerPointer.lastX < 1.0f) {
                    pagerPointer.lastX = event.getRawX();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pagerPointer.lastX = 0;
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still performs its own
        // scrolling.
        return false;
    }
}
