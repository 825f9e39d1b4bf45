/*
 * Shows four full-screen welcome images in a ViewPager, and the last image also gets a
 * WelcomeClickListener. Swiping past the last page starts MainHomeActivity, stores
 * AppConstants.OSVERSION_CODE through AppSettings and finishes. The page-change callbacks share
 * isLastPager, which needs two scroll callbacks on the last page, and finish, which keeps the home
 * screen from starting twice.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.ActivityUtils;
import app.util.AppSettings;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */
public class WelComeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private ViewPager welcome_viewPager;
	private boolean isLastPager;
	boolean finish;

	List<View> viewList = new ArrayList<View>();
	private int[] pagerList = new int[] { R.drawable.welcome_page1, R.drawable.welcome_page2, R.drawable.welcome_page3, R.drawable.welcome_page4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		welcome_viewPager = (ViewPager) findViewById(R.id.welcome_viewPager);
		for (int i = 0; i < pagerList.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(pagerList[i]);
			viewList.add(imageView);
			// Only the last page is clickable and gets the listener.
			if (i == pagerList.length - 1) {
				imageView.setClickable(true);
				imageView.setEnabled(true);
				imageView.setOnClickListener(new WelcomeClickListener(this));
			}
		}
		welcome_viewPager.setAdapter(new BaseViewPagerAdapter(viewList));
		welcome_viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// state is a scroll state (0 idle, 1 dragging, 2 settling). With four pages it is never 3,
		// so every state change clears isLastPager.
		if (state != pagerList.length - 1) {
			isLastPager = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// It takes two onPageScrolled calls at the last position, with no scroll-state change
		// between them, to leave. The first call sets isLastPager and the second starts the home
		// screen. For example, settling onto page 3 sets it, the idle state clears it, and then
		// dragging further on page 3 sets it and triggers the exit.
		if (position == pagerList.length - 1) {
			if (isLastPager) {
				if (!finish) {
					// More scroll callbacks can arrive before the activity closes, so this flag
					// lets the home screen start only once.
					finish = true;
					ActivityUtils.start(this, new Intent(this, MainHomeActivity.class));
					AppSettings.setVersionCode(AppConstants.OSVERSION_CODE);
				}
				finish();
			} else {
				isLastPager = true;
			}
		}
	}

	@Override
	public void onPageSelected(int position) {

	}

}
