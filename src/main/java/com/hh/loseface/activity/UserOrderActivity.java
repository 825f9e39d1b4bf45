/*
 * Lists the user's commodity orders in a pull-to-refresh list that loads further pages when
 * scrolled to its end. onRefresh and loadMoreData both request a page through handler and first
 * set isRefresh and isLoadMore so the response side can tell whether rows should replace or extend
 * orderList, the list the adapter displays.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import app.model.CommodityOrder;
import app.net.callback.ServerApi;
import app.util.SwipeRefreshHelper;
import com.hh.loseface.adapter.OrderListAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,LoadMoreListener{
    OrderListAdapter adapter;
    AutoLoadMoreListView order_listView;
    List<CommodityOrder> orderList = new ArrayList<CommodityOrder>();
    private static final int DEFAULT_PAGE = 1;
    int currentPage = DEFAULT_PAGE;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Package-visible flags; after each request exactly one is true, marking which kind of load
     * the response belongs to.
     */
    boolean isRefresh = true,isLoadMore;
    private Handler handler = new UserOrderHandler(this);
    Handler completeHandler = new UserOrderCompleteHandler(this);
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        initTitleBar(R.string.my_order, R.drawable.back_btn, 0, 0, 0);
        order_listView = (AutoLoadMoreListView)findViewById(R.id.user_order_listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
        adapter = new OrderListAdapter(this, orderList);
        order_listView.setAdapter(adapter);        
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        order_listView.setOnLoadMoreDataListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }
    
/**
 * 刷新订单数据
 */
    @Override
    public void onResume(){
        super.onResume();
        // Every return to the screen, including the first one right after onCreate, reloads from
        // page 1, so onCreate itself sends no request.
        onRefresh();
    }
    

    @Override
    public void onClick(View v){
        switch(v.getId()){

        }
    }

    @Override
    public void loadMoreData() {
        isRefresh = false;
        isLoadMore = true;
        // The page is advanced before requesting, so after page 1 the next call asks for page 2.
        currentPage ++;
        ServerApi.requestOrderList(handler,currentPage);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        // Re-enables load-more, which may have been switched off after a last page, since the list
        // restarts from page 1.
        order_listView.setHasMore(true);
        currentPage = DEFAULT_PAGE;
        ServerApi.requestOrderList(handler,DEFAULT_PAGE);
    }

}
