/*
 * Opens the address-creation screen with false as its second argument when the add button is
 * tapped.
 */
package com.hh.loseface.activity;

import android.view.View;

class AddressAddClickListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressAddClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateAddressActivity.newInstance(activity, false);
    }
}
