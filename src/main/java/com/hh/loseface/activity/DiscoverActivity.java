/*
 * Shows the discovery screen: a view pager holding a single label page, and a search box that
 * swaps the pager for a list of matching labels. The user's other-info entity arrives in the
 * userOtherMsg extra and seeds the label page. It is replaced when a child screen returns a
 * changed one. Label searches go through ServerApi with the handler field as the reply target.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.model.NamedItem;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;
import app.util.Constants;
import app.util.StringUtils;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.content.LabelShowView;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverActivity extends BaseActivity implements View.OnClickListener {

	ViewPager message_view_pager;
	private RadioGroup tab_radioGroup;

	List<View> messageListViews = new ArrayList<View>();
	UserOtherInfoEntity userOtherInfoEntity;
	ListView label_listview;
	EditText edit_search;
	ImageView iv_clear_search;
	List<NamedItem> laberSearchEntities;

	BaseAdapter searchAdapter = new LabelSearchAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover);

		userOtherInfoEntity = (UserOtherInfoEntity) getIntent()
				.getSerializableExtra("userOtherMsg");
		findView();
		initData();

	}

	private void findView() {
		message_view_pager = (ViewPager) findViewById(R.id.message_view_pager);
		tab_radioGroup = (RadioGroup) findViewById(R.id.tab_radioGroup);

		label_listview = (ListView) findViewById(R.id.label_listview);
		iv_clear_search = (ImageView) findViewById(R.id.iv_clear_search);
		edit_search = (EditText) findViewById(R.id.edit_search);
		// The label page is the only pager entry, which is why later code reaches it through index
		// 0.
		messageListViews.add(new LabelShowView(this));
	}

	private void initData() {
		// The pager adapter is set over the page list before the page is given the entity and its
		// change listener.
		message_view_pager.setAdapter(new BaseViewPagerAdapter(
				messageListViews));
		((LabelShowView) messageListViews.get(0)).init(userOtherInfoEntity);
		((LabelShowView) messageListViews.get(0))
				.setOnMsgChangedListener(new LabelMsgChangedListener(this));
		
		
		iv_clear_search.setOnClickListener(this);
		edit_search.setOnKeyListener(new SearchKeyListener(this));
		edit_search.addTextChangedListener(new SearchTextWatcher(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data are ignored; only LABEL_CHANGED_REQUEST replaces the entity and
		// redraws the label page.
		if (data != null) {
			switch (requestCode) {
			case Constants.RequestCodes.LABEL_CHANGED_REQUEST:
				userOtherInfoEntity = (UserOtherInfoEntity) data
						.getSerializableExtra("userOtherMsg");
				((LabelShowView) messageListViews.get(0))
						.refreshData(userOtherInfoEntity);

				break;

			default:
				break;
			}
		}
	}

	@Override
	public void topLeftClick(View v) {
		super.topLeftClick(v);
		closeKeyboard(edit_search);
	}

	final void search() {
		String searchStr = edit_search.getText().toString();
		// An empty query sends nothing and leaves the pager visible; otherwise the request is sent
		// and the list replaces the pager.
		if (!StringUtils.isEmpty(searchStr)) {
			ServerApi.requestSearchLabers(handler, searchStr);
			message_view_pager.setVisibility(View.GONE);
			label_listview.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_clear_search:
			// Clearing the text keeps the user typing by reopening the keyboard on the field.
			edit_search.setText("");
			openKeyboard(edit_search);
			break;
		default:
			break;
		}
	}

	Handler handler = new DiscoverActivityHandler(this);

	/**
	 * View holder for a label row: the label text and its add icon.
	 */
	class LabelHolder {
		TextView tv_label;
		ImageView iv_add_label;
	}
}
