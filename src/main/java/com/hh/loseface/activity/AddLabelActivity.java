/*
 * Lets the user pick labels. It starts with any labels passed in the choosedLabels extra, loads a
 * label list from the server for the hot grid, shows the chosen labels in a second grid, and
 * watches the search box. The handler and both adapters are field initialisers, so they exist
 * before onCreate runs even though the handler is declared after it. Confirming posts the chosen
 * list through EventPoster and closes the screen.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import app.net.callback.ServerApi;

import app.util.StringUtils;
import app.util.ToastUtils;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import event.EventPoster;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加标签
 * 
 */
public class AddLabelActivity extends BaseActivity implements View.OnClickListener {
	EditText edit_search_label;
	TextView tv_label_type;
	TextView tv_refresh_label;
	private GridView choosed_gridView;
	private GridView hot_gridView;

	List<String> tempLabels = new ArrayList<String>();
	List<String> hotLabels = new ArrayList<String>();
	List<String> choosedLabels = new ArrayList<String>();

	String searchLabel = "";
	private static final int textSize = 13;
	boolean isNewLabel = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_label);
		initTitleBar(R.string.add_label, 0, 0, R.string.cancel, R.string.confirm);
		
		
		
		// A missing extra leaves the chosen list empty.
		ArrayList<String> labels = getIntent().getStringArrayListExtra("choosedLabels");
		if(labels!=null){
			choosedLabels.addAll(labels);
		}
		
		choosed_gridView = (GridView) findViewById(R.id.choosed_gridView);
		hot_gridView = (GridView) findViewById(R.id.hot_gridView);

		tv_label_type = (TextView) findViewById(R.id.tv_label_type);
		tv_refresh_label = (TextView) findViewById(R.id.tv_refresh_label);
		edit_search_label = (EditText) findViewById(R.id.edit_search_label);
		tv_refresh_label.setOnClickListener(this);

		// Requests the list with argument 0 at start; the refresh link requests it again with 1.
		ServerApi.requestLabelList(handler, 0);
		hot_gridView.setAdapter(hotAdapter);
		choosed_gridView.setAdapter(choosedAdapter);

		edit_search_label.addTextChangedListener(new LabelSearchWatcher(this));
	}

	Handler handler = new AddLabelHandler(this);

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.tv_refresh_label:
			ServerApi.requestLabelList(handler, 1);
			break;

		}

	}

	BaseAdapter choosedAdapter = new ChoosedLabelAdapter(this);

	BaseAdapter hotAdapter = new HotLabelAdapter(this);

	// 右上角按钮事件
	@Override
	public void topRightClick(View currentView) {

		// Blocks confirmation while the typed text is not a chosen label. With "cat" typed and
		// chosen ["cat"], it confirms; with chosen [], it shows the toast and stays. Empty text
		// always confirms.
		if (!StringUtils.isEmpty(edit_search_label.getText().toString()) && !choosedLabels.contains(edit_search_label.getText().toString())) {

			ToastUtils.showShort("亲，请点击选择标签");

			return;

		} else {
			closeKeyboard(edit_search_label);
			EventPoster.postLabelChoosedList(choosedLabels);

			finish();

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
