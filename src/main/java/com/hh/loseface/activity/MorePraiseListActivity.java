/*
 * Shows the users who praised a product: the ProductDetail from the "productEntity" extra supplies
 * the product id, and a UserListView of type PraiseList is initialised and appended to the
 * inflated root layout.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.model.ProductDetail;
import app.util.Constants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.content.UserListView;
import com.rongc.dmx.R;

/**
 * 更多赞美列表
 */
public class MorePraiseListActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout view;
	private ProductDetail productEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_more_praise, null);
		setContentView(view);
		initTitleBar(R.string.more_praise, R.drawable.back_btn, 0, 0, 0);
		productEntity = (ProductDetail) getIntent().getSerializableExtra("productEntity");
		// The "productEntity" extra is required; without it productEntity is null and reading
		// productId throws.
		UserListView userListView = new UserListView(this, Constants.UserListType.PraiseList, productEntity.productId);
		userListView.init();
		view.addView(userListView);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
