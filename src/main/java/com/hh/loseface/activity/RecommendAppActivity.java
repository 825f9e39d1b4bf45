/*
 * Lists recommended apps. onCreate asks ServerApi for the app list, passing RecommendAppHandler to
 * receive the reply. It then binds an AppStoreAdapter over appDataList, which starts empty, so any
 * rows depend on what the handler does with the reply.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import app.model.AppInfoEntity;
import app.net.callback.ServerApi;
import com.hh.loseface.adapter.AppStoreAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAppActivity extends BaseActivity implements View.OnClickListener{

	private ListView app_listView;
	AppStoreAdapter adapter;
	List<AppInfoEntity> appDataList = new ArrayList<AppInfoEntity>();
	private Handler handler = new RecommendAppHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_app);

		initTitleBar(R.string.more_app, R.drawable.back_btn, 0, 0, 0);
		
		app_listView = (ListView) findViewById(R.id.app_listView);
		
		// The request goes out before the adapter exists. appDataList is created with the
		// activity, though, so the adapter receives the same list object.
		ServerApi.requestAppList(handler);
		
		adapter = new AppStoreAdapter(this,appDataList);
		app_listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	
}
