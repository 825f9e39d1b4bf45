/*
 * Fills the two task lists from separate replies: the new-task reply goes to task_listview1 and
 * the daily-task reply to task_listview2. Each reply replaces its stored list and sets a fresh
 * TaskListAdapter, so the two requests can finish in either order.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import com.hh.loseface.adapter.TaskListAdapter;

import java.util.List;
import app.net.callback.HandlerCodes;

class UserTaskHandler extends Handler {
    final UserTaskActivity activity;

    UserTaskHandler(UserTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case HandlerCodes.HANDLER_NEWTASKLIST_SUCCESS: //请求新手任务成功
                activity.newTaskList = (List) msg.obj;
                activity.task_listview1.setAdapter(new TaskListAdapter(activity, activity.newTaskList));
                break;
            case HandlerCodes.HANDLER_DAYTASKLIST_SUCCESS: //请求日常任务成功
                activity.dayTaskList = (List) msg.obj;
                activity.task_listview2.setAdapter(new TaskListAdapter(activity, activity.dayTaskList));
                break;
        }
    }
}
