/*
 * Shows a banner carousel. With two or more banners it builds one ImageView per banner inside an
 * endless ViewPager, a row of dot indicators and a self-reposting auto-scroll task. With fewer, it
 * hides the pager and dots and fills a single ImageView. The inner adapter, page listener and
 * scroll task share the bannerList, pagerViews, points and currentPage fields. Pager positions
 * grow without bound and are mapped back to banners with position % size.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.BannerEntity;
import app.util.BannerManager;
import app.util.BannerManager.ImageSize;

/**
 * 广告页
 * 
 * 
 */
public class BannerPagerView extends FrameLayout {
    
    private Context mContext;
    private List<BannerEntity> bannerList;
    /**
     * Set by the first initData call; later calls skip building views.
     */
    private boolean hasInited;
    private ImageSize banSizeType;
    
    private BannerPageChangeListener adPagerChanged;
    
    private ViewPager mViewPager;
    private BannerPagerAdapter mAdapter;
    private ImageView single_banner;
    private LinearLayout points;
    private List<View> pagerViews = new ArrayList<View>();
    /**
     * Delay in milliseconds between automatic page advances.
     */
    private static final int UPDATETIME = 4000;
    /**
     * Last selected pager position, unbounded; modulo the banner count it gives the dot that is
     * currently enabled.
     */
    private int currentPage = 0;
    
    private LayoutInflater mLayoutInflater;
    private View bannerView;
    
    public BannerPagerView(Context context) {
        super(context);
        mContext = context;
        banSizeType = ImageSize.largeSize;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bannerView = mLayoutInflater.inflate(R.layout.view_banner, null);
        points = (LinearLayout) bannerView.findViewById(R.id.points);
        mViewPager = (ViewPager) bannerView.findViewById(R.id.viewpager);
        single_banner = (ImageView) bannerView.findViewById(R.id.single_banner);
        // bannerView was inflated without a parent, so addView gives it FrameLayout's default
        // layout params, and that makes the cast below valid.
        this.addView(bannerView);
        // 初始化高度
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        
        // Height is 30% of the screen width, e.g. 1080 px wide gives 1080*30/100 = 324 px.
        p.height = AppConstants.mScreenWidth * 30 / 100;
    }
    
    public BannerPagerView(Context context, ImageSize banSizeType) {
        super(context);
        mContext = context;
        this.banSizeType = banSizeType;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bannerView = mLayoutInflater.inflate(R.layout.view_banner, null);
        points = (LinearLayout) bannerView.findViewById(R.id.points);
        mViewPager = (ViewPager) bannerView.findViewById(R.id.viewpager);
        single_banner = (ImageView) bannerView.findViewById(R.id.single_banner);
        this.addView(bannerView);
        // 初始化高度
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        // Large banners get 30% of the screen width and small ones 22%, so a 1080 px screen gives
        // 324 or 237 px; any other size type keeps the default height.
        if (banSizeType == ImageSize.largeSize) {
            p.height = AppConstants.mScreenWidth * 30 / 100;
        } else if (banSizeType == ImageSize.smallSize) {
            p.height = AppConstants.mScreenWidth * 22 / 100;
        }
    }
    
    /**
     * Uses the large-size height but leaves banSizeType unassigned, so it is null when passed to
     * initBanner.
     */
    public BannerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bannerView = mLayoutInflater.inflate(R.layout.view_banner, null);
        points = (LinearLayout) bannerView.findViewById(R.id.points);
        mViewPager = (ViewPager) bannerView.findViewById(R.id.viewpager);
        single_banner = (ImageView) bannerView.findViewById(R.id.single_banner);
        this.addView(bannerView);
        // 初始化高度
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        p.height = AppConstants.mScreenWidth * 30 / 100;
    }
    
    /**
     * Precondition: bannerList is non-null and not empty, because the single-banner branch reads
     * item 0. Only the first call builds views. Later calls still replace bannerList and create a
     * fresh adapter and listener, but attach neither to the pager.
     */
    public void initData(List<BannerEntity> bannerList) {
        this.bannerList = bannerList;
        
        mAdapter = new BannerPagerAdapter();
        adPagerChanged = new BannerPageChangeListener();
        if (!hasInited) {
            if (bannerList != null && bannerList.size() > 1) {
                mViewPager.setOnPageChangeListener(adPagerChanged);
                
                // Posted before the adapter is set. The task advances only while there is more
                // than one banner, and it reposts itself every 4000 ms.
                mViewPager.postDelayed(new BannerAutoScrollTask(), UPDATETIME);
                
                for (int i = 0; i < bannerList.size(); i++) {
                    ImageView pointView = new ImageView(mContext);
                    pointView.setPadding(4, 8, 4, 8);
                    pointView.setImageResource(R.drawable.selector_banner);
                    // Only the first dot starts enabled, which matches currentPage 0 and the
                    // pager's first item.
                    if (i == 0) {
                        pointView.setEnabled(true);
                    } else {
                        pointView.setEnabled(false);
                    }
                    points.addView(pointView);
                }
                
                for (int i = 0; i < bannerList.size(); i++) {
                    ImageView pagerView = new ImageView(mContext);
                    // -1 is MATCH_PARENT for both width and height.
                    pagerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    BannerManager.getInstance().initBanner(pagerView, bannerList.get(i), banSizeType);
                    
                    pagerViews.add(pagerView);
                }
                
                mViewPager.setAdapter(mAdapter);
                
            } else {
                mViewPager.setVisibility(View.GONE);
                points.setVisibility(View.GONE);
                BannerManager.getInstance().initBanner(single_banner, bannerList.get(0), banSizeType);
            }
            
            hasInited = true;
        }
        
    }
    
    private class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
        
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        
        @Override
        public void onPageSelected(int position) {
            try {
                // Enables the new page's dot and disables the previous one, both taken modulo the
                // banner count; e.g. with 3 banners, moving from position 5 to 6 enables dot 0 and
                // disables dot 2.
                points.getChildAt(position % bannerList.size()).setEnabled(true);
                points.getChildAt(currentPage % bannerList.size()).setEnabled(false);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Stored raw; the modulo is applied when it is read.
            currentPage = position;
        }
    }
    
    private class BannerPagerAdapter extends PagerAdapter {
        
        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Views are detached only when there are more than two banners; with two, they stay
            // attached and are handed back by instantiateItem.
            if (pagerViews.size() > 2) {
                view.removeView(pagerViews.get(position % pagerViews.size()));
                System.gc();
            }
        }
        
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            if (pagerViews.size() != 0) {
                // ViewGroup.addView throws when the view still has a parent, as in the two-banner
                // case; the catch lets the same view be returned anyway.
                try {
                    ((ViewPager) view).addView(pagerViews.get(position % pagerViews.size()), 0);
                } catch (Exception e) {
                }
            }
            return pagerViews.get(position % pagerViews.size());
        }
        
        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE pages so the pager can keep moving forward; each position
            // maps to a view by position % pagerViews.size().
            return Integer.MAX_VALUE;
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, as returned by instantiateItem.
            return view == object;
        }
        
    }
    
    /**
     * 轮播图
     * 
     * 
     */
    private class BannerAutoScrollTask implements Runnable {
        
        @Override
        public void run() {
            // Advances one page with animation only when there is more than one banner, but
            // reposts itself either way while the pager exists.
            if (mViewPager != null) {
                if (bannerList != null && bannerList.size() > 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
                mViewPager.postDelayed(this, UPDATETIME);
            }
        }
    }
}
