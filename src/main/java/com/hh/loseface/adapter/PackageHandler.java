/*
 * Handler to which ServerApi posts download-URL replies for a PackageAdapter; handleMessage takes
 * no action on any message.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

class PackageHandler extends Handler {

    PackageHandler(PackageAdapter packageAdapter) {
        this.packageAdapter = packageAdapter;
    }

    final PackageAdapter packageAdapter;

    @Override
    public void handleMessage(Message msg) {
    }

}
