/*
 * Shows two task lists, one for one-off beginner tasks and one for daily tasks, both requested
 * through the shared handler. Requests go out in onCreate and again on every resume so task state
 * is refreshed after returning; the title bar's right button opens help page "help7".
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import app.model.TaskEntity;
import app.net.callback.ServerApi;
import app.util.BannerManager;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.List;

/**
 * 用户任务
 *
 */
public class UserTaskActivity extends BaseActivity implements View.OnClickListener{
	ListView task_listview1,task_listview2;//新手任务，日常任务
	List<TaskEntity> newTaskList,dayTaskList;
	private Handler handler = new UserTaskHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_task);
		initTitleBar(R.string.home_task, R.drawable.back_btn,0,0,R.string.rule);
		findView();
		initData();
	}


	private void findView(){
	    task_listview1 = (ListView)findViewById(R.id.task_listview1);
	    task_listview2 = (ListView)findViewById(R.id.task_listview2);
	    //禁止listview获得焦点
	    task_listview1.setFocusable(false);
	    task_listview2.setFocusable(false);
	}
	
	private void initData(){
	    ServerApi.requestTaskDisposableList(handler);
	    ServerApi.requestTaskDayList(handler);
	}

/**
 * 刷新列表数据
 */
	@Override
	public void onResume(){
		super.onResume();
		// onResume also runs right after onCreate, so on first launch each list is requested
		// twice.
		ServerApi.requestTaskDisposableList(handler);
	    ServerApi.requestTaskDayList(handler);
	}

	@Override
	public void onClick(View v){
		switch(v.getId()){

		}
	}
	
    @Override
    public void topRightClick(View v) {
        super.topRightClick(v);
        BannerManager.getInstance().skipToHelp(this, "help7");
    }
	
	
}
