/*
 * Button logic for UpdateDialog. The update button starts the APK download through ApkDownloader.
 * Either button then dismisses the dialog for a normal update or exits the whole app for a forced
 * one, so a forced update cannot be postponed.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.BaseApplication;

import java.io.IOException;

import listener.DialogButtonListener;
import app.model.UpdateInfo;
import app.util.ApkDownloader;

class UpdateDialogListener implements DialogButtonListener {
    final UpdateDialog dialog;
    private final UpdateInfo updateInfo;
    private final Context context;


    UpdateDialogListener(UpdateDialog dialog, UpdateInfo updateInfo, Context context) {
        this.dialog = dialog;
        this.updateInfo = updateInfo;
        this.context = context;
    }

    @Override
    public void secondBtnClicked() {
        ApkDownloader downloader = ApkDownloader.getInstance();
        // If downApk throws IOException, the stack trace is printed and the dialog is neither
        // dismissed nor is the app exited, so the dialog stays open.
        try {
            downloader.downApk(updateInfo.downUrl, dialog.mContext);
            if (!dialog.isForce(context, updateInfo)) {
                dialog.dismiss();
            } else {
                BaseApplication.activityManager.AppExit(dialog.mContext);
            }

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void firstBtnClicked() {
        if (dialog.isForce(context, updateInfo)) {
            BaseApplication.activityManager.AppExit(dialog.mContext);
        } else {
            dialog.dismiss();
        }
    }
}
