/*
 * Shows three ranking lists in a ViewPager with radio-button tabs, and shares the current list's
 * link from the title bar's right button. onCreate builds three RankListView pages and installs
 * them through BaseViewPagerAdapter. It then calls initData, which loads only the first page with
 * init(1) and attaches the page-change and tab-click listeners. currentPage is the index
 * topRightClick uses to pick which page's RankingInfo to share.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import app.model.RankingInfo;
import app.util.StringUtils;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.content.RankListView;
import com.hh.loseface.widget.ShareUrlDialog;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class RankListActivity extends BaseActivity implements View.OnClickListener{
	RadioGroup tab_radioGroup;
	ViewPager ranklist_pager;

	private ShareUrlDialog shareUrlDialog;
	List<View> viewList = new ArrayList<View>();
	int currentPage = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranklist);
		
		initTitleBar(R.string.my_ranklist, R.drawable.back_btn, 0, 0, R.string.share);
		tab_radioGroup = (RadioGroup) findViewById(R.id.tab_radioGroup);
		ranklist_pager = (ViewPager) findViewById(R.id.ranklist_pager);
		
		viewList.add(new RankListView(this));
		viewList.add(new RankListView(this));
		viewList.add(new RankListView(this));
		ranklist_pager.setAdapter(new BaseViewPagerAdapter(viewList));
		
		initData();
	}
	private void initData() {
		((RankListView)viewList.get(0)).init(1);
		
		// A limit of 3 with only three pages keeps every page attached, so a list loaded once is
		// not rebuilt when the user swipes back to it.
		ranklist_pager.setOffscreenPageLimit(3);
		ranklist_pager.setOnPageChangeListener(new RankPageChangeListener(this));

		// tabs sit at every second child; the tag holds the page index
		for (int i = 0; i < tab_radioGroup.getChildCount(); i+=2) {
			// Children 0, 2 and 4 get tags 0, 1 and 2; for example i = 4 gives tag 2, the third
			// page.
			tab_radioGroup.getChildAt(i).setTag(i/2);
			tab_radioGroup.getChildAt(i).setOnClickListener(new RankTabClickListener(this));
		}
	}
	private RankingInfo currentRankListEntity;
	@Override
	public void topRightClick(View v) {
		// Nothing is shared unless the current page has a RankingInfo with a non-empty
		// rankingShareUrl.
		currentRankListEntity = ((RankListView)viewList.get(currentPage)).getRankListEntity();
		if (currentRankListEntity != null && ! StringUtils.isEmpty(currentRankListEntity.rankingShareUrl)) {
			// The first tap only constructs the dialog; later taps show the existing one. Both
			// paths then pass the current URL to init, so the dialog follows whichever page is
			// showing.
			if(shareUrlDialog == null){
				shareUrlDialog = new ShareUrlDialog(this);
			}else{
				shareUrlDialog.show();
			}
			shareUrlDialog.init(currentRankListEntity.rankingShareUrl);
		}
	}
	@Override
	public void onClick(View v) {
		v.getId();
	}
}
