/*
 * Switches the font panel between the coloured-font grid and the plain-font layout when the radio
 * selection changes. The tab is recorded in rb_position as 0 for coloured and 1 for plain.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.rongc.dmx.R;

class FontTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final EditPhotoActivity activity;

    FontTypeCheckedListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_color_font:
                activity.rb_position = 0;
                // The coloured tab also resets bgColor to -1 and, if an adapter exists, moves its
                // selection back to the first cell.
                activity.bgColor = -1;
                activity.mGridViewColor.setVisibility(View.VISIBLE);
                activity.mLayoutCommon.setVisibility(View.GONE);
                if (activity.adapter != null) {
                    activity.adapter.setSelection(0);
                }
                break;
            case R.id.rb_common_font:
                activity.rb_position = 1;
                // The plain tab leaves bgColor and the selection unchanged. Any other checked id
                // is ignored.
                activity.mGridViewColor.setVisibility(View.GONE);
                activity.mLayoutCommon.setVisibility(View.VISIBLE);
                break;
        }
    }
}
