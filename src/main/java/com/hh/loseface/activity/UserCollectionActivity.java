package com.hh.loseface.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.ViewUtils;
import app.util.AppSettings;
import event.EventMessages.CheckBoxChoosedEvent;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.content.AuthorView;
import com.hh.loseface.content.UserProductView;
import com.hh.loseface.content.XuanSeekPView;
import com.hh.loseface.view.SimpleViewPagerIndicator;
import com.rongc.dmx.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class UserCollectionActivity extends BaseActivity {

    @ViewInject(R.id.id_stickynavlayout_indicator)
    SimpleViewPagerIndicator mIndicator;

    @ViewInject(R.id.id_stickynavlayout_viewpager)
    private ViewPager mViewPager;

    /**
     * Tab titles. Their order matches the views added to viewList: works, authors, bounty P.
     */
    private String[] mTitles = new String[]{"作品","作者","悬赏神P"};

    private ArrayList<View> viewList = new ArrayList<View>();

    private UserProductView userProductView;
    AuthorView mAuthorView;
    XuanSeekPView mXuanView;

    /**
     * Each tab has its own choose-mode flag. Switching tabs leaves each tab's mode as it was.
     */
    boolean mProductChoose = false;
    boolean mLoadAuthor = false;
    boolean mLoadXuan = false;

    boolean mAuthotChoose = false;
    boolean mXuanPChoose = false;

    @ViewInject(R.id.layout_delete)
    private LinearLayout mLayoutBottom;

    /**
     * The tab that the choose, count and delete actions apply to: 0, 1 or 2, in viewList order.
     */
    int mCurrentPosition = 0;

    /**
     * 复选框已经选择的个数
     */
    private int pageProductCheckNum = 0;
    private int pageAuthrodCheckNum = 0;
    private int pagePsCheckNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initTitleBar(R.string.home_collection,R.drawable.back_btn,0,0,R.string.choose);
        initview();
        initEvent();
    }

    /**
     * Builds the three tab views and puts them into the pager.
     */
    private void initview(){

        // 设置标题
        mIndicator.setTitles(mTitles,mViewPager);

        // 默认加载作品
        userProductView = new UserProductView(this);
        mAuthorView= new AuthorView(this);
        mXuanView = new XuanSeekPView(this);
        // Only the works view is given the user id here.
        userProductView.init(AppSettings.getUserId());

        viewList.clear();
        viewList.add(userProductView);
        viewList.add(mAuthorView);
        viewList.add(mXuanView);

        mViewPager.setAdapter(new BaseViewPagerAdapter(viewList));
        // The limit equals the tab count, 3, so every page stays attached while the user swipes.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setCurrentItem(0);

        mIndicator.scrollToIndex(0);
        mViewPager.setOnPageChangeListener(new UserCollectionPageListener(this));
    }

    private void initEvent(){

    }

    @Override
    public void topRightClick(View view) {
        super.topRightClick(view);

        // Only the current tab's flag flips, and its view is told to show or hide its check boxes.
        switch (mCurrentPosition){
            case 0:
                mProductChoose = !mProductChoose;
                setTitleRightText(mProductChoose);
                if(userProductView!=null){
                    userProductView.setVisiableCheckbox(mProductChoose);
                }
                break;
            case 1:
                mAuthotChoose = !mAuthotChoose;
                setTitleRightText(mAuthotChoose);
                if(mAuthorView!=null){
                    mAuthorView.setVisiableCheckbox(mAuthotChoose);
                }
                break;
            case 2:
                mXuanPChoose = !mXuanPChoose;
                setTitleRightText(mXuanPChoose);
                if(mXuanView!=null){
                    mXuanView.setVisiableCheckbox(mXuanPChoose);
                }
                break;
        }
    }


    /**
     * In choose mode, the label reads "取消" and the delete bar shows. The delete text is then
     * refreshed from the count stored for the current tab.
     */
    final void setTitleRightText(boolean choose){
        setTitlebarRightText(choose ? "取消" : "选择");
        mLayoutBottom.setVisibility(choose ? View.VISIBLE: View.GONE);

        switch (mCurrentPosition){
            case 0:
                setBottomText(pageProductCheckNum);
                break;
            case 1:
                setBottomText(pageAuthrodCheckNum);
                break;
            case 2:
                setBottomText(pagePsCheckNum);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The reported count is stored under the current tab and shown at once. For example, a count
     * of 3 on tab 1 sets pageAuthrodCheckNum to 3 and the text to "删除(3)".
     */
    public void onEventMainThread(CheckBoxChoosedEvent event) {
        switch (mCurrentPosition) {
            case 0:
                pageProductCheckNum = event.sendCheckBoxCheckedNum();
                break;
            case 1:
                pageAuthrodCheckNum = event.sendCheckBoxCheckedNum();
                break;
            case 2:
                pagePsCheckNum = event.sendCheckBoxCheckedNum();
                break;
        }
        setBottomText(event.sendCheckBoxCheckedNum());
    }

    @ViewInject(R.id.tv_delete)
    private TextView mTvDelete;

    /**
     * With a count of 0, the text is grey and plain "删除". Any other count uses the theme colour
     * and adds the count in brackets.
     */
    private void setBottomText(int count){
        if(count==0){
            mTvDelete.setTextColor(getResources().getColor(R.color.grey_d9d9d9));
            mTvDelete.setText("删除");
        }else{
            mTvDelete.setTextColor(getResources().getColor(R.color.theme_text_color));
            mTvDelete.setText("删除("+count+")");
        }
    }

    /**
     * 事件点击
     */
    @OnClick({R.id.tv_delete})
    private void onEventClick(View view){
        switch (view.getId()) {
            case R.id.tv_delete:
                deleteCollection();
            break;
        }
    }

    private void deleteCollection() {

        // Deletion goes only to the view of the tab currently shown.
        switch (mCurrentPosition) {
            case 0:
                if(userProductView!=null) {
                    userProductView.delete();
                }
                break;
            case 1:
                if(mAuthorView!=null){
                    mAuthorView.delete();
                }
                break;
            case 2:
                if(mXuanView!=null) {
                    mXuanView.delete();
                }
                break;
        }
    }
}
