/*
 * Drives live search from the search box. Non-empty text shows the clear button and runs a search
 * on each change, while an empty box hides the button.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.StringUtils;

class SearchTextWatcher implements TextWatcher {
    final DiscoverActivity activity;

    SearchTextWatcher(DiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field's text rather than s and searches on every edit, so typing three letters
        // runs three searches.
        if (!StringUtils.isEmpty(activity.edit_search.getText().toString())) {
            activity.iv_clear_search.setVisibility(View.VISIBLE);
            // 搜索
            activity.search();
        } else {
            activity.iv_clear_search.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 删除文字时（没有新输入的字符），将标签展示出来
        if (count == 0) {
          activity.iv_clear_search.setVisibility(View.VISIBLE);
          activity.message_view_pager.setVisibility(View.VISIBLE);
          activity.label_listview.setVisibility(View.GONE);
        }
    }
}
