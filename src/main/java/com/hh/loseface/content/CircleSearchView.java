/*
 * Shows circles that match a keyword search in a pull-to-refresh ListView. The constructors only
 * inflate the layout and add a padding footer. The caller must then call init with the keywords,
 * which binds an adapter over circleList, sends the search request with a Handler bound to this
 * view, and registers a refresh listener carrying the same keywords.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.loseface.adapter.CircleAdapter;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.CircleDetailEntity;
import app.model.CircleEntity;
import app.net.callback.ServerApi;

public class CircleSearchView extends BaseView {
    
    private ListView mListView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    
    CircleAdapter adapter;
    List<CircleEntity> circleList = new ArrayList<CircleEntity>(); // 用户圈子列表记录
    CircleDetailEntity circleListEntity;
    String keyWords;
    
    /**
     * Created at field initialization and passed to each search request made from init.
     */
    Handler handler = new CircleSearchHandler(this);
    
    public CircleSearchView(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_common_listview, this, true);
        mListView = (ListView) findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        TextView padView = new TextView(mContext);
        padView.setPadding(0, 5, 0, 0);
        mListView.addFooterView(padView);
    }
    
    public CircleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_common_listview, this, true);
        mListView = (ListView) findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        TextView padView = new TextView(mContext);
        padView.setPadding(4, 5, 5, 4);
        mListView.addFooterView(padView);
    }
    
    public void init(String keyWords) {
        this.keyWords = keyWords;
        // Each init call builds a new adapter over the same circleList field.
        adapter = new CircleAdapter(mContext, circleList);
        mListView.setAdapter(adapter);
        ServerApi.requestCircleSearch(handler, keyWords);
        // The refresh listener keeps the keywords given here, so searching for other words needs
        // another init call.
        mSwipeRefreshLayout.setOnRefreshListener(new CircleSearchRefreshListener(this, keyWords));
    }
    
}
