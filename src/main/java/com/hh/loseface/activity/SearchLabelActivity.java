/*
 * Searches labels by a typed key. onCreate reads a UserOtherInfoEntity from the "userOtherMsg"
 * extra and wires a clear button, a key listener and a text watcher to the search field. search
 * sends the key to ServerApi.requestSearchLabers with SearchLabelHandler as the reply target, then
 * closes the keyboard. The handler, adapter, result list and user info are package-visible fields
 * of the activity that the helper classes receive.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.model.NamedItem;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;
import app.util.StringUtils;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.List;

@Deprecated
public class SearchLabelActivity extends BaseActivity implements View.OnClickListener{

	ImageView iv_clear_search;
	EditText edit_search;
	ListView label_listview;
	private boolean hasInited;
	
	Handler handler = new SearchLabelHandler(this);
	UserOtherInfoEntity userOtherInfoEntity;
	List<NamedItem> laberSearchEntities;
	BaseAdapter searchAdapter = new SearchLabelAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover_label);

		initTitleBar(R.string.app_name, R.drawable.back_btn, 0, 0, 0);
		userOtherInfoEntity = (UserOtherInfoEntity) getIntent().getSerializableExtra("userOtherMsg");
		iv_clear_search = (ImageView) findViewById(R.id.iv_clear_search);
		edit_search = (EditText) findViewById(R.id.edit_search);
		label_listview = (ListView) findViewById(R.id.label_listview);
		
		iv_clear_search.setOnClickListener(this);
		edit_search.setOnKeyListener(new SearchLabelKeyListener(this));
		edit_search.addTextChangedListener(new SearchLabelTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_clear_search:
			edit_search.setText("");
			openKeyboard(edit_search);
			break;
		default:
			break;
		}

	}
	final void search() {
		String searchKey = edit_search.getText().toString();
		// A blank key sends no request and leaves the keyboard open.
		if (StringUtils.isEmpty(searchKey)) {
			return;
		}
		ServerApi.requestSearchLabers(handler,searchKey);
		closeKeyboard(edit_search);
	}

	/**
	 * Holds the two views of one label row, its text and its add icon, so a row's views can be
	 * kept with it and reused.
	 */
	class LabelViewHolder {
		TextView tv_label;
		ImageView iv_add_label;
	}

}
