/*
 * Shows the user's priced PS items in a refreshable, paged list with a selection mode for
 * deleting. The title bar's right button toggles selection, which shows the bottom delete bar and
 * the adapter's checkboxes; checkbox changes arrive as EventBus events and onEventMainThread
 * updates the delete count. Paging mirrors the order list: refresh resets to page 1, load-more
 * advances the page, and isRefresh and isLoadMore tell the response side which case it is
 * handling.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.PricePsEntity;
import app.net.callback.ServerApi;
import app.util.SwipeRefreshHelper;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import com.hh.loseface.adapter.PsXplayAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import de.greenrobot.event.EventBus;
import event.EventMessages;

import java.util.ArrayList;
import java.util.List;

public class UserPricePsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,LoadMoreListener{  
    private static final int DEFAULT_PAGE = 1;
    int currentPage = DEFAULT_PAGE;
    PsXplayAdapter  adapter;
    List<PricePsEntity> pricepsList = new ArrayList<PricePsEntity>();
    AutoLoadMoreListView fantasypsListView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Both start false, and initData sets neither, so the first load's response sees a state
     * matching neither refresh nor load-more.
     */
    boolean  isRefresh,isLoadMore;//刷新状态
    @ViewInject(R.id.layout_delete)
    private LinearLayout mLayoutBottom;
    @ViewInject(R.id.tv_delete)
    private TextView mTvDelete;
    private boolean mChoose = false;
    Handler handler = new UserPricePsHandler(this);
    Handler completeHandler = new UserPricePsRefreshHandler(this);

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_ps);
		initTitleBar(R.string.home_myps, R.drawable.back_btn,0,0, 0);
		// Fills the @ViewInject fields; it must run before anything touches mLayoutBottom or
		// mTvDelete.
		ViewUtils.inject(this);
		// Paired with unregister in onDestroy; without registering, onEventMainThread would
		// receive no checkbox events.
		EventBus.getDefault().register(this);
		fantasypsListView = (AutoLoadMoreListView)findViewById(R.id.listView);
		mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
        SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
        fantasypsListView.setOnLoadMoreDataListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
		initData();
	}
	
	  private void initData() {
	        ServerApi.requestMyPricePs(handler, DEFAULT_PAGE);
	    }
    
    @Override
    public void onClick(View v){
        switch(v.getId()){
         
        }
    }
    
    
    @Override
    public void topRightClick(View v) {
        // Each tap flips the mode; the right text names what the next tap does, "取消" while
        // choosing and "选择" otherwise.
        mChoose = !mChoose;
        setTitlebarRightText(mChoose ? "取消":"选择");
        setVisiableVottom(mChoose);
    }

    /**
     * 设置底部是否可见 同时判断adapter中的all 是否 副状态
     *
     * @param visibility
     */
    @SuppressWarnings("deprecation")
    public void setVisiableVottom(boolean visibility) {
        mLayoutBottom.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            // Every entry is unchecked both on entering and leaving selection mode, so no earlier
            // choice carries over; skipped while adapter is null.
            adapter.setDelaultCheckedState(pricepsList, false);
            adapter.showCheckbox(visibility);
        }
    }

    private void setBottomText(int count) {
        // Zero selected shows a grey label without a count; e.g. 3 selected shows "删除(3)" in the
        // theme colour.
        if (count == 0) {
            mTvDelete.setTextColor(getResources().getColor(R.color.grey_d9d9d9));
            mTvDelete.setText("删除");
        } else {
            mTvDelete.setTextColor(getResources().getColor(R.color.theme_text_color));
            mTvDelete.setText("删除(" + count + ")");
        }
    }

    /**
     * 获取checkbox 选择的数量 设置底部文字
     */
    public void onEventMainThread(EventMessages.CheckBoxChoosedEvent event) {
        int checkId = event.sendCheckBoxCheckedNum();
        setBottomText(checkId);
    }

   

    @Override
    public void loadMoreData() {
        isRefresh = false;
        isLoadMore = true;
        currentPage ++;
        ServerApi.requestMyPricePs(handler, currentPage);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        currentPage = DEFAULT_PAGE;
        ServerApi.requestMyPricePs(handler, DEFAULT_PAGE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown so no further event is delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
