/*
 * Lays out resource items as pages of grids in a ViewPager, four columns by two rows per page,
 * with a PagerPointer tracking the page. findView first sizes the pager for three rows. init
 * stores the items and builds one GridView per page, giving each adapter this view, its grid and
 * the last-page count, then resizes the pager for two rows. toggle switches the view between
 * visible and gone.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.widget.PagerPointer;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ResourceItem;

public class BusnessGridView extends BaseView {
	/**
	 * Spacing is one fiftieth of the screen width, e.g. 21 px on a 1080 px screen.
	 */
	public static final int gridVerSpacing = AppConstants.mScreenWidth / 50;
	public static final int gridHorSpacing = AppConstants.mScreenWidth / 50;
	
	//每页中横向放置的表情包的数量
	public static final int COLUMNNUM = 4;
	//每页中最多可能有的行数
	public static final int MAX_ROWNUM = 2;  
	//可能的页数
	int pagerSize;
	
	List<ResourceItem> resourceEntities;
	private ArrayList<View> views;
	
	private ViewPager emoji_viewPager;
	PagerPointer pagerPointer;
	
	
	AbsListView.LayoutParams gridParams;
	private android.view.ViewGroup.LayoutParams pagerParams;
	
	private boolean hasInited;
	
	//可能出现的行数
	private int rowNum = 3;
	/**
	 * Starting height for three rows: a 1080 px screen gives 1080*3/4*0.8 = 648 px. It is replaced
	 * once pages are built.
	 */
	private int pagerHeight = (int)(AppConstants.mScreenWidth * rowNum/COLUMNNUM*0.8);

	public BusnessGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_emoji_busness_gridview_pager, this, true);
		findView();
	}
	
	public void findView(){
		emoji_viewPager = (ViewPager)findViewById(R.id.emoji_viewPager);
		pagerPointer = (PagerPointer)findViewById(R.id.pagerPointer);
		
		pagerParams = emoji_viewPager.getLayoutParams();
		pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		emoji_viewPager.setLayoutParams(pagerParams);
	}

	/**
	 * 将某一个表情集绑定到view上
	 * 
	 */
	public void init(List<ResourceItem> resourceEntities) {
		// Does nothing once hasInited is set. A null list passes through to initMoreImagePager,
		// which returns without building pages.
		if(!hasInited){
		this.resourceEntities = resourceEntities;
		initMoreImagePager(MAX_ROWNUM,COLUMNNUM);
		}
	}

	public void toggle(){
		// Any state other than VISIBLE, gone or invisible, leads to show.
		if (getVisibility() == View.VISIBLE) {
			dismiss();
		} else {
			show();
		}
	}
	
	private void show(){
		setVisibility(View.VISIBLE);
	}
	
	private void dismiss(){
		setVisibility(View.GONE);
	}
	
	/**
	 * 初始化多个image 的pager View
	 * 
	 */
	private void initMoreImagePager(int initRowNum ,int initColumnNum) {
		if(resourceEntities == null)return ;
		
		//每一页的数据数量 = rowNum*columnNum;
		
		//余数，最后一页放置的表情的数量
		int numbers = resourceEntities.size()%(initRowNum*initColumnNum);
		if(numbers!=0){
			pagerSize = resourceEntities.size()/(initRowNum*initColumnNum)+1;
		}else{
			pagerSize = resourceEntities.size()/(initRowNum*initColumnNum);
		}
		views = new ArrayList<View>();
		
		// Square cell side, e.g. 1080*3/(4*4.4) = 184 px on a 1080 px screen.
		int gridWidth = (int) (AppConstants.mScreenWidth * 3 / (initColumnNum * 4.4));
		gridParams = new AbsListView.LayoutParams(gridWidth, gridWidth);
		
		for (int i = 0; i < pagerSize; i++) {
			GridView gridView = new GridView(mContext);
			gridView.setTag(i);
			gridView.setNumColumns(initColumnNum);
			gridView.setVerticalSpacing(gridVerSpacing);
			gridView.setHorizontalSpacing(gridHorSpacing);
			gridView.setTag(i);
			BusnessGridViewAdapter gridViewAdapter =new BusnessGridViewAdapter(this, gridView, initRowNum,initColumnNum,numbers);
			gridView.setAdapter(gridViewAdapter);
			views.add(gridView);
		}

		emoji_viewPager.setAdapter(new BaseViewPagerAdapter(views));
		
		// Height for the actual rows plus an eighth of a cell: 1080*2/4*0.8 = 432, plus 184/8 =
		// 23, gives 455 px.
		pagerHeight = (int)(AppConstants.mScreenWidth * initRowNum/initColumnNum*0.8) +gridWidth/8;
		pagerParams.height = pagerHeight;
		emoji_viewPager.setLayoutParams(pagerParams);
		
		emoji_viewPager.setOnPageChangeListener(new BusnessGridViewPageChangeListener(this));
		pagerPointer.setViewPager(emoji_viewPager, views.size());
	}
	
	/**
	 * 当预计先有的row只有一行时
	 */
	public  int getHigherHeight(){
		if(rowNum ==1){
			// With a single row, adds the height of the missing row: (2-1)*1080/4 = 270 px on a
			// 1080 px screen.
			return getHeight() + (MAX_ROWNUM-rowNum)*AppConstants.mScreenWidth/COLUMNNUM;
		}else{
			return getHeight();
		}
	}
}
