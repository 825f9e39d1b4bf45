package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class DiscussTextWatcher implements TextWatcher {
    final PsProductActivity activity;

    DiscussTextWatcher(PsProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the edited text. The more button replaces send only while
        // the box is empty and the comment targets the product; replies always show send.
        if (TextUtils.isEmpty(s) && activity.discussProduct) {
            activity.btnMore.setVisibility(View.VISIBLE);
            activity.btn_send_discuss.setVisibility(View.GONE);
        } else {
            activity.btnMore.setVisibility(View.GONE);
            activity.btn_send_discuss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
