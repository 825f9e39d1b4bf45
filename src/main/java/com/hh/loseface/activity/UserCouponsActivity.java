/*
 * Shows the coupon list. initView fills listData with ten empty strings and hands it to
 * CouponAdapter. No other source of data is used.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;

import com.hh.loseface.adapter.CouponAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券
 */
public class UserCouponsActivity extends BaseActivity {

    @ViewInject(R.id.listview)
    private ListView mListView;

    List<String> listData = new ArrayList<String>();

    CouponAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ViewUtils.inject(this);
        initTitleBar(R.string.home_coupons,R.drawable.back_btn,0,0,0);
        initView();
        initEvent();
    }

    private void initView(){
        // Ten empty entries are added.
        for (int i = 0; i < 10; i++) {
            listData.add("");
        }
        mAdapter = new CouponAdapter(this, listData);
        mListView.setAdapter(mAdapter);
    }

    private void initEvent(){

    }
}
