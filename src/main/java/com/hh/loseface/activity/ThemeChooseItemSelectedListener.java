/*
 * Tracks the theme selected in the ThemeChooseActivity gallery. It stores the item at the selected
 * position in activity.themeEntity, or null when that position is outside themeLists.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.widget.AdapterView;

class ThemeChooseItemSelectedListener implements
        android.widget.AdapterView.OnItemSelectedListener {
    final ThemeChooseActivity activity;

    ThemeChooseItemSelectedListener(ThemeChooseActivity themechooseactivity) {
        activity = themechooseactivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // For example, with 3 themes, positions 0 to 2 pick an item and position 3 sets
        // themeEntity to null.
        if (activity.themeLists.size() > 0
                && activity.themeLists.size() > position) {
            activity.themeEntity = activity.themeLists.get(position);
        } else {
            activity.themeEntity = null;
        }
        if (activity.themeLists == null) {
            return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
