/*
 * Folds or unfolds EmojiGridView's emoji grid by vertical drag. The first move records the start
 * height in lastY. On release, a long enough drag changes rowNum, swaps the toggle button image
 * and rebuilds the current pager. lastY is reset to 0 after every release or cancel.
 */
package com.hh.loseface.content;

import android.view.MotionEvent;
import android.view.View;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

class EmojiGridTouchListener implements View.OnTouchListener {

    final EmojiGridView emojiGridView;

    EmojiGridTouchListener(EmojiGridView egv) {
        emojiGridView = egv;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A lastY below 1 means no drag start has been recorded yet.
                if (emojiGridView.lastY < 1) {
                    emojiGridView.lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (emojiGridView.lastY < 1) {
                    break;
                }
                // swiping down folds the grid to one row, swiping up unfolds it to three
                if (event.getRawY() - emojiGridView.lastY > AppConstants.mScreenWidth / 6) {
                    if (emojiGridView.rowNum != 1) {
                        emojiGridView.rowNum = 1;
                        emojiGridView.fold_toogle_btn.setImageResource(R.drawable.fold_btn);
                    } else {
                        emojiGridView.lastY = 0;
                        break;
                    }
                } else if (event.getRawY() - emojiGridView.lastY < -AppConstants.mScreenWidth / 5) {
                    if (emojiGridView.rowNum != 3) {
                        emojiGridView.rowNum = 3;
                        emojiGridView.fold_toogle_btn.setImageResource(R.drawable.unfold_btn);
                    } else {
                        emojiGridView.lastY = 0;
                        break;
                    }
                } else {
                    emojiGridView.lastY = 0;
                    break;
                }
                // At the autodyne position, the pager is rebuilt by its own method from
                // packageType; for every other package it is rebuilt from resourceEntities. Both
                // use 4 columns.
                if (emojiGridView.currentPosition == emojiGridView.AUTODYNE_POSITION) {
                    emojiGridView.initAutodynePager(emojiGridView.packageType, emojiGridView.rowNum, 4);
                } else {
                    emojiGridView.initViewPager(emojiGridView.resourceEntities, emojiGridView.rowNum,
                            4);
                }
                emojiGridView.lastY = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                emojiGridView.lastY = 0;
                break;
            default:
                break;
        }
        // Returning false leaves the event to the grid's own handling.
        return false;
    }
}
