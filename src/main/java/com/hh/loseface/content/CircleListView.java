/*
 * Shows the user's circles in a pull-to-refresh ListView, with a header holding summary counts and
 * the latest images. Both constructors inflate the shared list layout, add a padding footer and
 * call init. init wires the refresh listener, adds the header before setting the adapter over
 * circleList, and sends the first circle-list request with a Handler bound to this view. refresh
 * repeats that request, and initHeadView fills the header from a CircleDetailEntity.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.CircleAdapter;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.CircleDetailEntity;
import app.model.CircleEntity;
import app.model.CircleWorkEntity;
import app.net.callback.ServerApi;
import app.util.SwipeRefreshHelper;

public class CircleListView extends BaseView {
    
    private ListView mListView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    
    CircleAdapter adapter;
    private View headView;
    
    List<CircleEntity> circleList = new ArrayList<CircleEntity>(); // 用户圈子列表记录
    CircleDetailEntity circleListEntity;
    
    private LinearLayout latest_image_layout;
    private TextView tv_circle_num;
    private TextView product_num;
    private TextView tv_user_num;
    private ImageView iv_circle_user;
    private boolean hasInited;
    /**
     * Loaded from comm_space_tb in init; used as the padding of the header's image row.
     */
    int padding;
    
    /**
     * Created at field initialization, before the constructors run init and pass it to the
     * request.
     */
    Handler handler = new CircleListHandler(this);
    
    public CircleListView(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_common_listview, this, true);
        mListView = (ListView) findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // An empty TextView used as a footer leaves a small gap after the last row.
        TextView padView = new TextView(mContext);
        padView.setPadding(0, 5, 0, 0);
        mListView.addFooterView(padView);
        
        init();
    }
    
    public CircleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_common_listview, this, true);
        mListView = (ListView) findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        TextView padView = new TextView(mContext);
        padView.setPadding(4, 5, 5, 4);
        mListView.addFooterView(padView);
        
        init();
        
    }
    
    public void refresh() {
        ServerApi.requestCircleList(handler);
    }
    
    public void init() {
        // Sets up the refresh layout first, then registers a refresh listener built with this
        // view.
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new CircleListRefreshListener(this));
        padding = getResources().getDimensionPixelSize(R.dimen.comm_space_tb);
        headView = mLayoutInflater.inflate(R.layout.header_circle_my, null);
        // Added before setAdapter, because on older Android versions a ListView rejects headers
        // added after its adapter is set.
        mListView.addHeaderView(headView);
        // The adapter wraps the circleList field itself, so that list is what the rows show.
        adapter = new CircleAdapter(mContext, circleList);
        mListView.setAdapter(adapter);
        ServerApi.requestCircleList(handler);
    }
    
    /**
     * Precondition: circleList2 and its objMap are non-null. The lookups find views inside the
     * header. These locals shadow the same-named fields, which stay unset. Each call replaces
     * the images already there.
     */
    final void initHeadView(CircleDetailEntity circleList2) {
        LinearLayout latest_image_layout = (LinearLayout) findViewById(R.id.latest_image_layout);
        TextView tv_circle_num = (TextView) findViewById(R.id.tv_circle_num);
        TextView product_num = (TextView) findViewById(R.id.product_num);
        TextView tv_user_num = (TextView) findViewById(R.id.tv_user_num);
        
        // Each count is prefixed to a fixed label, e.g. 3 becomes 3个兴趣圈.
        tv_circle_num.setText(circleList2.objMap.circleNum + "个兴趣圈");
        product_num.setText(circleList2.objMap.totalImageNum + "张图");
        tv_user_num.setText(circleList2.objMap.totalUserNum + "个朋友");
        
        findViewById(R.id.btn_create_circle).setOnClickListener(new CreateCircleClickListener(this));
        
        final List<CircleWorkEntity> productList = circleList2.productList;
        // One params object is shared by every thumbnail; each is a square one 4.5th of the screen
        // width, 240 px on a 1080 px screen.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (AppConstants.mScreenWidth / 4.5),
                (int) (AppConstants.mScreenWidth / 4.5));
        
        // Cleared even when productList is null or empty, so images from an earlier call do not
        // remain.
        latest_image_layout.removeAllViews();
        if (productList != null && productList.size() > 0) {
            int size = productList.size();
            for (int i = 0; i < size; i++) {
                final ImageView imageview = new ImageView(mContext);
                // Right margin of 1080/55 = 19 px on a 1080 px screen; setting it on each pass
                // writes the same value to the shared params.
                params.setMargins(0, 0, AppConstants.mScreenWidth / 55, 0);
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageview.setLayoutParams(params);
                imageLoader.displayImage(productList.get(i).url, imageview, getNormalOption(false));
                latest_image_layout.addView(imageview);
                // Each image is tagged with its index in productList and gets its own listener
                // holding that list.
                imageview.setTag(i);
                imageview.setOnClickListener(new CircleItemClickListener(this, productList));
            }
            // Applied only when there are images: half of comm_space_tb at the sides and the full
            // value above and below.
            latest_image_layout.setPadding(padding / 2, padding, padding / 2, padding);
        }
    }
    
}
