/*
 * Shows another user's home page: a header with cover, signature, city, career, sex, labels, fan
 * and like counts and a level icon, above a sticky tab bar whose ViewPager holds three list views
 * for works, comments and visitors. onCreate reads the user id from the "discussUserId" extra,
 * binds the views, then init requests the user's details through handler and builds the pager.
 * Each page's view loads its own data when its page is selected. initDetail fills the header and
 * rewrites the tab titles with counts, keeping whichever page currentPosition records.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.FansPage;
import response.SettingIndexResp;
import app.model.UserAccountInfo;
import app.model.UserOtherInfoEntity;
import app.chat.ChatUtils;
import app.net.callback.ServerApi;
import app.util.AppSettings;
import app.util.Constants;
import app.util.StringUtils;
import app.util.ViewLayoutHelper;
import com.google.gson.Gson;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.content.NotifyMsgListView;
import com.hh.loseface.content.UserListView;
import com.hh.loseface.content.UserProductView;
import com.hh.loseface.view.SimpleViewPagerIndicator;
import com.hh.loseface.view.StickyNavLayout;
import com.rongc.dmx.R;

import java.util.ArrayList;

public class UserHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
    private StickyNavLayout stick_nav_layout;
	private SimpleViewPagerIndicator mIndicator;
	private ViewPager mViewPager;
	/**
	 * Shared with mIndicator; initDetail overwrites these entries in place with counts appended,
	 * so their order must match the order views are added to viewList.
	 */
	private String[] mTitles = new String[] { "作品", "评论", "访客" }; 
	private ArrayList<View> viewList = new ArrayList<View>();
	private LinearLayout mLableLayout,mLableView;
	private UserProductView  userProductView;
	private NotifyMsgListView notifymsglistView;//评论
	private UserListView userListView;
	/**
	 * Last page index reported by onPageScrolled; initDetail uses it to stay on the page the user
	 * is viewing after it resets the titles.
	 */
	private int currentPosition = 0;
	ImageView user_home_cover,iv_portrait;
	private ImageView iv_lavel_icon;
    private ImageView iv_sex;
	private TextView tv_signature,tv_fans_num,tv_praised_num,tv_user_name,tv_city,tv_career;
	private Button btn_follow,btn_sendmsg;
    private String userId;
    boolean hasNormalInited;
    /**
     * Not assigned in this class's shown methods; onClick ignores the send-message button while it
     * is null.
     */
    UserOtherInfoEntity userOtherInfoEntity;//用户其他信息实体
    FansPage userAllInfoEntity;
    Handler handler = new UserHomeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_home);
		initTitleBar(R.string.user_home,R.drawable.back_btn, 0, 0, 0);
        // May be null if the starting intent lacks the extra; init and the page views all receive
        // this value.
        userId = getIntent().getStringExtra("discussUserId");
		findView();
		init();
	}

    /**
     * findview
     */
	private void findView(){
		stick_nav_layout = (StickyNavLayout) findViewById(R.id.stick_nav_layout);
		mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
		mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		user_home_cover = (ImageView)findViewById(R.id.user_home_cover);
		iv_portrait = (ImageView)findViewById(R.id.iv_portrait);
		iv_lavel_icon = (ImageView)findViewById(R.id.iv_lavel_icon);
		iv_lavel_icon = (ImageView)findViewById(R.id.iv_lavel_icon);
		tv_signature = (TextView)findViewById(R.id.tv_signature);
		tv_fans_num= (TextView)findViewById(R.id.tv_fans_num);
        tv_praised_num= (TextView)findViewById(R.id.tv_praised_num);
        tv_user_name= (TextView)findViewById(R.id.tv_user_name);
        tv_city= (TextView)findViewById(R.id.tv_city);
        tv_career = (TextView)findViewById(R.id.tv_career);
        iv_sex = (ImageView)findViewById(R.id.iv_sex);
		mLableLayout = (LinearLayout)findViewById(R.id.layout_lable);
		mLableView = (LinearLayout)findViewById(R.id.layout_lable_view);
		// Cover height is the screen width divided by 1.3 and truncated, e.g. a 1080 px wide
		// screen gives an 830 px tall cover (1080/1.3 ≈ 830.77).
		user_home_cover.setLayoutParams(new RelativeLayout.LayoutParams(AppConstants.mScreenWidth,(int)(AppConstants.mScreenWidth/1.3)));
		btn_follow = (Button)findViewById(R.id.btn_follow);
		btn_sendmsg = (Button)findViewById(R.id.btn_sendmsg);
		
		// Uses the title bar height so the tab bar sticks just below the title bar rather than
		// under it.
		stick_nav_layout.setNavFloatTop(getResources().getDimensionPixelOffset(R.dimen.title_height));// 设置float出来的高度是很多
		btn_follow.setOnClickListener(this);
		btn_sendmsg.setOnClickListener(this);
	}
    
/**
 *  初始化
 */
	private void init(){
	    // Setup runs when hasNormalInited is false, its default on a new activity; it is reset to
	    // false here and not set true anywhere in this class.
	    if(!hasNormalInited || !userId.equals(userId)){
	        hasNormalInited = false;
	        // The result arrives asynchronously through handler, so the header stays unfilled
	        // until the details are delivered.
	        ServerApi.requestUserOtherInfo(handler, userId);
	        // The indicator first gets the plain titles; initDetail replaces them with counted
	        // ones later.
	        mIndicator.setTitles(mTitles,mViewPager);
	        userProductView = new UserProductView(this);
            notifymsglistView = new NotifyMsgListView(this, 2);
	        userListView = new UserListView(this, Constants.UserListType.AttentionList, userId);
	        // The order added here fixes page indexes 0, 1 and 2 as used by onPageSelected and
	        // mTitles.
	        viewList.add(userProductView);
	        viewList.add(notifymsglistView);
	        viewList.add(userListView);
	        mViewPager.setAdapter(new BaseViewPagerAdapter(viewList));
	        // The limit equals the tab count (3), so every page stays alive once created and keeps
	        // its content when swiped away.
	        mViewPager.setOffscreenPageLimit(mTitles.length);
	        mViewPager.setCurrentItem(0);
	        mIndicator.scrollToIndex(0);
	        mViewPager.setOnPageChangeListener(this);	        
	        // The page-change listener is attached only after setCurrentItem(0), so page 0 is
	        // never started by onPageSelected on first show and is loaded here instead.
	        userProductView.init(userId);
	    }
	}
	@Override
	public void onPageSelected(int position) {
		stick_nav_layout.pagerChanged();
		mIndicator.scrollToIndex(position);
		// Each selection calls the page's init again, so returning to a tab reloads it; the
		// visitor list takes no id here because it got userId in its constructor.
		switch (position) {
		case 0:
		    userProductView.init(userId);
			break;
		case 1:
		    notifymsglistView.init(userId);
			break;
		case 2:
		    userListView.init();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	
	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.btn_sendmsg:
		    // Builds a minimal account record from the fetched profile, with the numeric id turned
		    // into a string, for the chat helper; taps before details exist do nothing.
		    if(userOtherInfoEntity != null){
		        UserAccountInfo userInfo = new UserAccountInfo();
		        userInfo.userId = String.valueOf(userOtherInfoEntity.userId);
		        userInfo.headImageUrl = userOtherInfoEntity.headImageUrl;
		        userInfo.nickName = userOtherInfoEntity.nickName;
		        ChatUtils.getinstance().sendMsgTo(this, userInfo);
		    }
		    break;
		}
	}
	
	
	/**
	 * 初始化详情
	 * @param userInfo
	 */
	 final void initDetail(UserOtherInfoEntity userInfo) {
	     if(!StringUtils.isEmpty(userInfo.signature)){
            tv_signature.setText(userInfo.signature);
        }
	    if(!StringUtils.isEmpty(userInfo.nickName)){
	        tv_title.setText(userInfo.nickName);
	    }
        // The extra-info row is hidden, keeping its space, only when these fields are empty;
        // otherwise each field below toggles its own visibility.
        if(StringUtils.isEmpty(String.valueOf(userInfo.sex)) && StringUtils.isEmpty(userInfo.city) && StringUtils.isEmpty(userInfo.city)){
            findViewById(R.id.msg2_layout).setVisibility(View.INVISIBLE);
        }else{
            findViewById(R.id.msg2_layout).setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(String.valueOf(userInfo.sex))){
                iv_sex.setVisibility(View.VISIBLE);
                if(userInfo.isMale()){
                    iv_sex.setImageResource(R.drawable.sex_male_while);
                }else{
                    iv_sex.setImageResource(R.drawable.sex_female_while);
                }
            }else{
                iv_sex.setVisibility(View.GONE);
            }                    
            if(!StringUtils.isEmpty(userInfo.city)){
                tv_city.setVisibility(View.VISIBLE);
                tv_city.setText(userInfo.city);
            }else{
                tv_city.setVisibility(View.INVISIBLE);
            }
            if(!StringUtils.isEmpty(userInfo.career)){
                tv_career.setVisibility(View.VISIBLE);
                tv_career.setText(userInfo.career);
            }else{
                tv_career.setVisibility(View.GONE);;
            }
        }
        // Titles gain counts, e.g. productCount 5 gives "作品(5)"; the visitor count goes through
        // StringUtils.setBigNumConver first.
        mTitles[0] = "作品(" + userInfo.productCount + ")";
        mTitles[1] = "评论(" + userInfo.discussCount + ")";
        mTitles[2] = "访客(" + StringUtils.setBigNumConver(userInfo.attentionsCount) + ")";
        mIndicator.setTitles(mTitles, mViewPager);
        // setTitles redraws the indicator, so both pager and indicator are moved back to
        // currentPosition.
        mViewPager.setCurrentItem(currentPosition);
        mIndicator.scrollToIndex(currentPosition);
        
        String[] lables = userInfo.getAttentionLabels();
        // A null or empty label array leaves the label section untouched.
        if(lables != null && lables.length > 0){
            for (int i = 0; i < lables.length; i++) {
                mLableLayout.setVisibility(View.VISIBLE);
                ViewLayoutHelper.addViewLableLayout(mLableView, lables, this);
            }
        }        
        tv_user_name.setText(userInfo.nickName);
        tv_fans_num.setText("粉丝"+userInfo.fansCount);
        tv_praised_num.setText("获赞"+userInfo.praisesCount);
        
        try {
            // The level icon URL comes from the cached settings JSON keyed "level" plus the level
            // number, e.g. level 3 looks up "level3"; any exception while parsing or loading is
            // swallowed and leaves the icon as it was.
            String url = new Gson().fromJson(AppSettings.getSettingindex(), SettingIndexResp.class).getSettingResp().getLevelImage("level"+userInfo.level);
            imageLoader.displayImage(url, iv_lavel_icon,getEmptyBgOption());
        } catch (Exception e) {
        }
	}
}
