/*
 * Shows a paged, pull-to-refresh list of PricePsEntity items through PsXplayAdapter, with a row of
 * sort tabs, a filter popup and a title-bar menu. onCreate connects the swipe layout and the
 * auto-load-more list to this activity. initData then binds the adapter to pricepsList and
 * requests page 1 ordered by "time". A refresh resets currentPage to 1 and a load-more increments
 * it; both pick the ServerApi call from currentType and pass the reply to the PricePsHandler held
 * in handler. The tab and filter clicks only recolor the tabs and the arrow.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import app.model.PricePsEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.SwipeRefreshHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.hh.loseface.adapter.PsXplayAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.hh.loseface.view.FilterPopupWindow;
import com.hh.loseface.widget.TitleMenuDialog;
import com.hh.loseface.widget.TitleMenuDialog.OnMenuItemClickListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class PricePsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener {
    /**
     * First page number, used by the initial request and by every refresh reset.
     */
    private static final int DEFAULT_PAGE = 1;

    /**
     * Holds the last requested page; loadMoreData advances it before sending, so after the first
     * load and one load-more it is 2.
     */
    int currentPage = DEFAULT_PAGE;
    AutoLoadMoreListView fantasypsListView;
    List<PricePsEntity> pricepsList = new ArrayList<PricePsEntity>();
    PsXplayAdapter adapter;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * isLoadMore and isRefresh record which kind of request was sent last; onRefresh and
     * loadMoreData each set exactly one of them to true.
     */
    boolean isLoadMore;
    boolean isRefresh;
    @ViewInject(R.id.layout_choose_bar)
    private LinearLayout mLayoutChooseBar;
    @ViewInject(R.id.tv_newst)
    private TextView mTvNewst;
    @ViewInject(R.id.tv_xuan)
    private TextView mTvXuan;
    @ViewInject(R.id.tv_hot)
    private TextView mTvHot;
    @ViewInject(R.id.tv_shai)
    TextView mTvShai;
    @ViewInject(R.id.iv_arrow)
    ImageView mIvArrow;
    @ViewInject(R.id.layout_shai)
    private FrameLayout mLayoutShai;
    @ViewInject(R.id.layout_search)
    private LinearLayout mLayoutSearch;
    @ViewInject(R.id.tv_search)
    private TextView mTvSearch;
    FilterPopupWindow mPop;
    /**
     * Selects the request in onRefresh and loadMoreData: 0 asks for "price" order, 1 for "time"
     * order, 2 calls requestMyPricePs and 3 calls requestMyPOther. It starts at 1 to match the
     * "time" request in initData, and nothing in this class changes it.
     */
    int currentType = 1;
    /**
     * Labels for the title-bar menu; choosing its single entry opens UserPricePsActivity.
     */
    private String[] itemArray = {"我的悬赏"};

    /**
     * Receives the ServerApi replies for every list request; it is built with this activity as its
     * argument.
     */
    Handler handler = new PricePsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_ps);
        // Must run after setContentView so the @ViewInject fields and the @OnClick method find
        // their views; initData then uses mTvNewst.
        ViewUtils.inject(this);
        initTitleBar(R.string.all_ps_image, R.drawable.back_btn,
                R.drawable.more_right, 0, 0);
        fantasypsListView = (AutoLoadMoreListView) findViewById(R.id.fantasypsListView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        // Both listeners are registered before initData sends the first request.
        fantasypsListView.setOnLoadMoreDataListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initData();
    }

    private void initData() {
        // Highlights the newest tab to match the time-ordered first request.
        chooseState(mTvNewst, null, true);
        adapter = new PsXplayAdapter(this, pricepsList);
        fantasypsListView.setAdapter(adapter);
        // The first request always asks for "time" order and page 1, whatever currentType holds.
        ServerApi.requestAllDemandP(handler, "time",
                DEFAULT_PAGE);
    }

    /**
     * xUtils routes clicks on these five view ids into this method, which is why it can stay
     * private.
     */
    @OnClick({R.id.tv_newst, R.id.tv_xuan, R.id.tv_hot, R.id.layout_shai,
            R.id.layout_search})
    private void onEventClick(View v) {
        // Each tab case highlights exactly one of the four tabs; none of them changes currentType
        // or sends a request.
        switch (v.getId()) {
            case R.id.layout_search:
                ActivityUtils.start(this, SearchXuanPActivity.class);
                break;
            case R.id.tv_newst:
                chooseState(mTvNewst, null, true);
                chooseState(mTvXuan, null, false);
                chooseState(mTvHot, null, false);
                chooseState(mTvShai, mIvArrow, false);
                break;
            case R.id.tv_xuan:
                chooseState(mTvNewst, null, false);
                chooseState(mTvXuan, null, true);
                chooseState(mTvHot, null, false);
                chooseState(mTvShai, mIvArrow, false);
                break;
            case R.id.tv_hot:
                chooseState(mTvNewst, null, false);
                chooseState(mTvXuan, null, false);
                chooseState(mTvHot, null, true);
                chooseState(mTvShai, mIvArrow, false);
                break;
            case R.id.layout_shai:
                chooseState(mTvNewst, null, false);
                chooseState(mTvXuan, null, false);
                chooseState(mTvHot, null, false);
                chooseState(mTvShai, mIvArrow, true);
                // The popup is created on the first filter tap and reused after that; its dismiss
                // listener returns the filter tab and arrow to the unselected look.
                if (mPop == null) {
                    mPop = new FilterPopupWindow(this);
                }
                mPop.showPopupWindow(mLayoutShai);
                mPop.setOnDismissListener(new OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        chooseState(mTvShai, mIvArrow, false);
                    }
                });
                break;
        }
    }

    /**
     * A selected tab gets the theme text color and the up arrow; an unselected one gets grey text
     * and the down arrow. A null text view or arrow is skipped, so plain tabs pass null for the
     * arrow.
     */
    final void chooseState(TextView tv, ImageView arrow, boolean selected) {
        if (tv != null) {
            tv.setTextColor(selected ? getResources().getColor(
                    R.color.theme_text_color) : getResources().getColor(
                    R.color.black_666666));
        }
        if (arrow != null) {
            arrow.setBackgroundResource(selected ? R.drawable.iconfont_arrow_top
                    : R.drawable.iconfont_arrow_bottom);
        }
    }

    @Override
    public void topRightClick(View v) {
        super.topRightClick(v);
        TitleMenuDialog menuDialog = new TitleMenuDialog(this);
        menuDialog.initView(itemArray);
        menuDialog.show();
        menuDialog.setOnMenuItemClickListener(new OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position) {
                startActivity(new Intent(PricePsActivity.this,
                        UserPricePsActivity.class));
            }
        });
    }

    Handler completeHandler = new PricePsRefreshHandler(this);

    @Override
    public void onRefresh() {
        // The flags and the page are reset before the request so that page 1 is fetched. A
        // currentType outside 0 to 3 sends nothing.
        isRefresh = true;
        isLoadMore = false;
        currentPage = DEFAULT_PAGE;
        switch (currentType) {
            case 0:
                ServerApi.requestAllDemandP(handler, "price",
                        currentPage);
                break;
            case 1:
                ServerApi.requestAllDemandP(handler, "time",
                        currentPage);
                break;
            case 2:
                ServerApi.requestMyPricePs(handler, currentPage);
                break;
            case 3:
                ServerApi.requestMyPOther(handler, currentPage);
                break;
        }
    }

    @Override
    public void loadMoreData() {
        isRefresh = false;
        isLoadMore = true;
        // The page advances before the request, and even when currentType matches no case; for
        // example, currentPage 3 leads to a request for page 4.
        currentPage++;
        switch (currentType) {
            case 0:
                ServerApi.requestAllDemandP(handler, "price",
                        currentPage);
                break;
            case 1:
                ServerApi.requestAllDemandP(handler, "time",
                        currentPage);
                break;
            case 2:
                ServerApi.requestMyPricePs(handler, currentPage);
                break;
            case 3:
                ServerApi.requestMyPOther(handler, currentPage);
                break;
        }
    }
}
