/*
 * Searches for images and users on two ViewPager pages, with a radio group whose tabs mirror the
 * current page. onCreate reads an optional "searchKey" extra and builds SearchImageList and
 * SearchUserList pages. It runs the image search right away, then wires tab clicks, page changes,
 * and the key and text listeners. search rereads the field and refreshes only the page that is
 * showing.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.util.StringUtils;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.content.SearchImageList;
import com.hh.loseface.content.SearchUserList;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

	
	RadioGroup radioGroup;
	
	EditText edit_search;
	
	View iv_clear_search;
	private ViewPager search_view_pager;
	List<View> mListViews = new ArrayList<View>();
	
	String searchKey;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		searchKey = getIntent().getStringExtra("searchKey");
		edit_search = (EditText) findViewById(R.id.edit_search);
		radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
		search_view_pager = (ViewPager)findViewById(R.id.search_view_pager);
		iv_clear_search = findViewById(R.id.iv_clear_search);
		
		mListViews.add(new SearchImageList(this));
		mListViews.add(new SearchUserList(this));
		search_view_pager.setAdapter(new BaseViewPagerAdapter(mListViews));
		
		((SearchImageList)mListViews.get(0)).init(searchKey);
		
		findViewById(R.id.product_tab).setOnClickListener(this);
		findViewById(R.id.user_tab).setOnClickListener(this);
		
		search_view_pager.setOnPageChangeListener(new SearchPageChangeListener(this));
		
		edit_search.setOnKeyListener(new SearchActivityKeyListener(this));
		edit_search.addTextChangedListener(new SearchActivityTextWatcher(this));
		iv_clear_search.setOnClickListener(this);
		// Setting the text also fires SearchActivityTextWatcher, which was attached just above.
		if(!StringUtils.isEmpty(searchKey)){
			edit_search.setText(searchKey);
		}
	}

	final void search() {
		int pagerCurrent = search_view_pager.getCurrentItem();
		
		searchKey = edit_search.getText().toString();
		
		// An empty field returns before any page is touched, leaving the results of the last
		// search in place.
		if (StringUtils.isEmpty(searchKey)) {
			return;
		}
		// search on the current page and select its tab
		switch (pagerCurrent) {
		// Only the visible page is refreshed; for example, searching on the user page leaves the
		// image results at the previous key.
		case 0:
			((SearchImageList)mListViews.get(0)).init(searchKey);
			radioGroup.check(R.id.product_tab);
			break;
		case 1:
			((SearchUserList)mListViews.get(1)).init(searchKey);
			radioGroup.check(R.id.user_tab);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_clear_search:
			// Clearing the text reopens the keyboard on the field, ready for a new query.
			edit_search.setText("");
			openKeyboard(edit_search);
			break;
		case R.id.product_tab:
			search_view_pager.setCurrentItem(0);
			break;
		case R.id.user_tab:
			search_view_pager.setCurrentItem(1);
			break;
		default:
			break;
		}

	}
	
	@Override
	public void topLeftClick(View v) {
		// Closes the keyboard before the base class handles the back button.
		closeKeyboard(edit_search);
		super.topLeftClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
