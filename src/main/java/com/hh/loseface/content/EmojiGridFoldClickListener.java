/*
 * Toggles the emoji grid between one row and three rows per page and swaps the toggle button image
 * to match. The pages are then rebuilt with four columns: through initAutodynePager on the
 * autodyne position, through initViewPager with the loaded resources otherwise.
 */
package com.hh.loseface.content;

import android.view.View;

import com.rongc.dmx.R;

class EmojiGridFoldClickListener implements View.OnClickListener {
    final EmojiGridView emojiGridView;

    EmojiGridFoldClickListener(EmojiGridView emojiGridView) {
        this.emojiGridView = emojiGridView;
    }

    @Override
    public void onClick(View v) {
        // Any row count other than 1 counts as unfolded, so it collapses back to 1.
        if (emojiGridView.rowNum == 1) {
            emojiGridView.rowNum = 3;
            emojiGridView.fold_toogle_btn.setImageResource(R.drawable.unfold_btn);

        } else {
            emojiGridView.rowNum = 1;
            emojiGridView.fold_toogle_btn.setImageResource(R.drawable.fold_btn);
        }

        if (emojiGridView.currentPosition == emojiGridView.AUTODYNE_POSITION) {
            emojiGridView.initAutodynePager(emojiGridView.packageType, emojiGridView.rowNum, 4);
        } else {
            emojiGridView.initViewPager(emojiGridView.resourceEntities, emojiGridView.rowNum, 4);
        }
    }
}
