/*
 * Turns a tap on a task row into an action chosen by the numeric id of its TaskEntity. Most ids
 * open a screen through ActivityUtils.start using the adapter's mContext, id 0 sends a sign
 * request through ServerApi, id 27 opens this app's page in an app market, and id 1002 finishes
 * the hosting activity. Ids with no case fall through the switch, so the tap does nothing.
 */
package com.hh.loseface.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hh.loseface.activity.AccountSetActivity;
import com.hh.loseface.activity.CircleCreateActivity;
import com.hh.loseface.activity.FeedbackActivity;
import com.hh.loseface.activity.MainTakePhotoActivity;
import com.hh.loseface.activity.PainterProductActivity;
import com.hh.loseface.activity.PricePsActivity;
import com.hh.loseface.activity.SeekPsActivity;
import com.rongc.dmx.R;

import app.model.TaskEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.ToastUtils;

class UserTaskClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; its id is read again on every click, so the action follows
     * whatever id the entity holds at tap time.
     */
    private final TaskEntity userTaskEntity;
    /**
     * Used only for its mContext, which every case uses to start or finish activities.
     */
    final TaskListAdapter taskListAdapter;

    UserTaskClickListener(TaskListAdapter taskListAdapter, TaskEntity userTaskEntity) {
        this.taskListAdapter = taskListAdapter;
        this.userTaskEntity = userTaskEntity;
    }

    @Override
    public void onClick(View v) {
        // Several ids share a destination: for example 1, 2, 3, 1014, 1015 and 1016 all open
        // MainTakePhotoActivity.
        switch (userTaskEntity.getId()) {
            case 0:
                ServerApi.requestUserSign();
                break;
            case 1:
            case 2:
            case 3:
                ActivityUtils.start(taskListAdapter.mContext, MainTakePhotoActivity.class);
                break;
            case 7:
                ActivityUtils.start(taskListAdapter.mContext, CircleCreateActivity.class);
                break;
            case 8:
                ActivityUtils.start(taskListAdapter.mContext, SeekPsActivity.class);
                break;
            case 9:
                ActivityUtils.start(taskListAdapter.mContext, PricePsActivity.class);
                break;
            case 10:
                ActivityUtils.start(taskListAdapter.mContext, SeekPsActivity.class);
                break;
            case 11:
                ActivityUtils.start(taskListAdapter.mContext, PainterProductActivity.class);
                break;
            case 26:
                ActivityUtils.start(taskListAdapter.mContext, FeedbackActivity.class);
                break;
            case 27:
                try {
                    final Uri uri = Uri.parse("market://details?id=" + taskListAdapter.mContext.getPackageName());
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // This flag lets startActivity work even when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    taskListAdapter.mContext.startActivity(intent);
                    // Runs only if startActivity returned without throwing, so no request is sent
                    // when no market app handles the URI.
                    ServerApi.requestZXxiu();
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app can open the market URI; the user sees a short
                    // toast and nothing else happens.
                    ToastUtils.showShort(R.string.warn_no_app_market);
                }
                break;

            case 1001:
                ActivityUtils.start(taskListAdapter.mContext, AccountSetActivity.class);
                break;
            // This case expects mContext to be the hosting Activity, which it casts and finishes.
            case 1002:
                ((Activity) taskListAdapter.mContext).finish();
                break;
            // Ids 1003 to 1013 open the same account screen as 1001.
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            case 1009:
            case 1010:
            case 1011:
            case 1012:
            case 1013:
                ActivityUtils.start(taskListAdapter.mContext, AccountSetActivity.class);
                break;
            case 1014:
            case 1015:
            case 1016:
                ActivityUtils.start(taskListAdapter.mContext, MainTakePhotoActivity.class);
                break;
            case 1018:
                ActivityUtils.start(taskListAdapter.mContext, CircleCreateActivity.class);
                break;
            case 1019:
                ActivityUtils.start(taskListAdapter.mContext, SeekPsActivity.class);
                break;
            case 1020:
                ActivityUtils.start(taskListAdapter.mContext, PricePsActivity.class);
                break;
        }
    }
}
