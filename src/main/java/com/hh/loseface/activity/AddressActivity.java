/*
 * Shows the address list. ViewUtils fills the button, list and empty-view fields, so inject must
 * run after setContentView and before initView and initEvent use those fields.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.loseface.adapter.AddressListAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import com.lidroid.xutils.ViewUtils;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址
 * 
 */
public class AddressActivity extends BaseActivity{

	@ViewInject(R.id.btn_add)
	private Button mBtnAddAddress;
    @ViewInject(R.id.listview)
	private ListView mListView;
    @ViewInject(R.id.tv_emptyview)
    private TextView mTvEmptyView;
	private AddressListAdapter mAdapter;
	private List<String> listData = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		ViewUtils.inject(this);
		initTitleBar(R.string.home_address, R.drawable.back_btn, 0, 0, 0);
		initView();
		initEvent();
	}
	
	private void initView(){
		// Adds three empty strings, so the adapter starts with three rows.
		for(int i=0;i<3;i++){
			listData.add("");
		}
		mAdapter = new AddressListAdapter(this, listData);
		mListView.setAdapter(mAdapter);
	}
	
	private void initEvent(){
		// AddressAddClickListener handles add-button clicks and receives this activity.
		mBtnAddAddress.setOnClickListener(new AddressAddClickListener(this));
	}
	

}
