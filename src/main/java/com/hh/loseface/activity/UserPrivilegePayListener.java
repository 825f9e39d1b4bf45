/*
 * Receives the pay type and price picked in a PayWayDialog, on behalf of the UserPrivilegeActivity
 * it holds.
 */
package com.hh.loseface.activity;

import com.hh.loseface.widget.PayWayDialog;

class UserPrivilegePayListener implements PayWayDialog.PayWayChoosedListener {
    final UserPrivilegeActivity activity;

    UserPrivilegePayListener(UserPrivilegeActivity userprivilegeactivity) {
        activity = userprivilegeactivity;
    }

    @Override
    public void payWayChoosed(int payType, float price) {
    }
}
