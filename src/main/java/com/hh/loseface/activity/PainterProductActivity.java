/*
 * Lists painters' products fetched with ServerApi.requestDrawIndex, always passing "time", in an
 * auto-loading list with pull-to-refresh. Responses go through handler, a
 * PainterProductListHandler, and productList is the list the ProductAdapter is built from.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import app.model.ProductDetail;
import app.net.callback.ServerApi;
import app.util.SwipeRefreshHelper;
import com.hh.loseface.adapter.ProductAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class PainterProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, LoadMoreListener {

    private static final int DEFAULT_PAGE = 1;
    List<ProductDetail> productList;
    ProductAdapter adapter;
    int currentPage = 1;
    boolean isLoadMore;
    /**
     * isLoadMore and isRefresh are set before each request to mark a page append or a refresh;
     * this class itself only writes them.
     */
    boolean isRefresh = true;
    SwipeRefreshLayout mSwipeRefreshLayout;
    AutoLoadMoreListView painterListView;

    Handler handler = new PainterProductListHandler(this);
    Handler completeHandler = new PainterProductRefreshHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productList = new ArrayList<ProductDetail>();
        setContentView(R.layout.activity_painter_product);
        initTitleBar(R.string.painter, R.drawable.back_btn, 0, 0, 0);
        painterListView = (AutoLoadMoreListView) findViewById(R.id.painter_product_listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        painterListView.setOnLoadMoreDataListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ProductAdapter(this, productList);
        painterListView.setAdapter(adapter);
        // The first load asks for DEFAULT_PAGE, matching currentPage's starting value of 1.
        ServerApi.requestDrawIndex(handler, "time", DEFAULT_PAGE);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        // Resets the counter and requests DEFAULT_PAGE, which is also 1, so the next load-more
        // asks for page 2.
        currentPage = 1;
        ServerApi.requestDrawIndex(handler, "time", DEFAULT_PAGE);
    }

    @Override
    public void loadMoreData() {
        isRefresh = false;
        isLoadMore = true;
        // Incremented before the request, e.g. 1 becomes 2 on the first load-more; only onRefresh
        // resets it.
        currentPage++;
        ServerApi.requestDrawIndex(handler, "time", currentPage);
    }
}
