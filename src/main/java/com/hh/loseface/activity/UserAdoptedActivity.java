/*
 * Shows a paged list of adopted entries with pull-to-refresh and automatic load-more. The first
 * load, a refresh and a load-more all call requestAllDemandP with "time" ordering, and replies
 * arrive at the handler. isRefresh and isLoadMore are set before each refresh or load-more
 * request, and currentPage tracks the last page asked for.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import app.model.PricePsEntity;
import app.net.callback.ServerApi;
import app.util.SwipeRefreshHelper;

import com.hh.loseface.adapter.PsXplayAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收养的p神
 */
public class UserAdoptedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    @ViewInject(R.id.listView)
    AutoLoadMoreListView mListView;

    @ViewInject(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Pages are counted from 1.
     */
    private static final int DEFAULT_PAGE = 1;
    int currentPage = DEFAULT_PAGE;
    boolean isRefresh,isLoadMore;


    PsXplayAdapter adapter;
    /**
     * The adapter is given this same list instance.
     */
    List<PricePsEntity> pricepsList = new ArrayList<PricePsEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_adopted);
        ViewUtils.inject(this);
        initTitleBar(R.string.home_adopted,R.drawable.back_btn,0,0,0);
        initView();
    }

    private void initView(){
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        mListView.setOnLoadMoreDataListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initData();
    }

    private void initData(){

        adapter = new PsXplayAdapter(this, pricepsList);
        mListView.setAdapter(adapter);

        // The first load asks for page 1 with both flags still false.
        ServerApi.requestAllDemandP(handler, "time", DEFAULT_PAGE);
    }

    Handler handler = new UserAdoptedHandler(this);
    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        // The page is reset to 1, so the next load-more asks for page 2.
        currentPage = DEFAULT_PAGE;
        ServerApi.requestAllDemandP(handler, "time", DEFAULT_PAGE);
    }


    @Override
    public void loadMoreData() {
        isRefresh = false;
        isLoadMore = true;
        // The page number advances before the request is sent. Load-more asks for "time" ordering
        // as refresh does.
        currentPage ++;
        ServerApi.requestAllDemandP(handler, "time", currentPage);
    }


    Handler completeHandler = new UserAdoptedRefreshHandler(this);

}
