/*
 * Shows a search field over a tag list. Fields marked @ViewInject are filled by ViewUtils.inject,
 * so inject must follow setContentView and come before initView, which reads mListView and
 * mEtSearch. initView fills the list data, binds SearchTagAdapter to it and attaches
 * SearchXuanPTextWatcher to the field.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import com.hh.loseface.adapter.SearchTagAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class SearchXuanPActivity extends BaseActivity{
 	
 	@ViewInject(R.id.edit_search)
 	private EditText mEtSearch;
 	
 	@ViewInject(R.id.layout_result)
 	LinearLayout mLayoutResult;
 	
 	
 	@ViewInject(R.id.listview)
 	private ListView mListView;
 	
 	private  SearchTagAdapter mAdapter;
 	
 	private List<String> mData=new ArrayList<String>();
 	@Override
 	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.activity_search_xuan_p);
 		ViewUtils.inject(this);
 		initView();
 	}
 	
 	private void initView(){
 		for (int i = 0; i < 8; i++) {
 			// The adapter starts with eight entries, each an empty string.
 			mData.add("");
 		}
 		mAdapter=new SearchTagAdapter(this, mData);
 		mListView.setAdapter(mAdapter);
 		mEtSearch.addTextChangedListener(new SearchXuanPTextWatcher(this));
 	}
 	
 	
 	@Override
 	public void topLeftClick(View v) {
 		super.topLeftClick(v);
 		// Unlike SearchActivity, this runs the base handler first and closes the keyboard
 		// afterwards.
 		closeKeyboard(mEtSearch);
 	}
}
