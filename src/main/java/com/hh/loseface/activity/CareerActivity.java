/*
 * Lets the user pick a career in two steps: a category list, then a list of careers within the
 * chosen category. Both lists are requested through requestSysIndustryInfo with CareerHandler,
 * first with an empty id and then with the tapped category's id. Picking a career writes its name
 * into AccountSetActivity.userAccountEntity and closes the screen.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hh.loseface.adapter.CareerAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.model.IndustryInfo;
import app.net.callback.ServerApi;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CareerActivity
 * @Description: 职业列表
 * 
 *  
 */

public class CareerActivity extends BaseActivity implements AdapterView.OnItemClickListener  {
    
	private ListView career_listview;  
	private ListView career_type_listview;  //职业分类
    CareerAdapter careerAdapter;//选择职业
    CareerAdapter careerTypeAdapter;//职业分类
    boolean isCareerType = true;
    List<IndustryInfo> careerTypeList = new ArrayList<IndustryInfo>();
    List<IndustryInfo> careerList = new ArrayList<IndustryInfo>();
	
	Handler handler = new CareerHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_career);
		initTitleBar(R.string.career, R.drawable.back_btn, 0, 0, 0);
		career_type_listview = (ListView)findViewById(R.id.career_type_listview);
		career_listview = (ListView)findViewById(R.id.career_listview);
		ServerApi.requestSysIndustryInfo(handler,"");
		
		//职业适配器
		careerTypeAdapter = new CareerAdapter(this,careerTypeList);
		// Each adapter wraps the list instance held in its field, so those lists must be changed
		// in place; assigning a new list to the field would not reach the adapter.
		careerAdapter = new CareerAdapter(this,careerList);
		career_type_listview.setAdapter(careerTypeAdapter);
		career_listview.setAdapter(careerAdapter);
		career_type_listview.setOnItemClickListener(this);
		career_listview.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One listener serves both lists, so the parent's id picks the branch.
		switch (parent.getId()) {
		case R.id.career_type_listview:
			ServerApi.requestSysIndustryInfo(handler,careerTypeList.get(position).id);
			careerTypeAdapter.setSelect(position);
			break;
		case R.id.career_listview:
			//保存职业名称，并退出该activity
			AccountSetActivity.userAccountEntity.career = careerList.get(position).name;
			finish();
		  break;
		}
	}
	
}
