/*
 * PagerAdapter over a fixed list of views in which each page's key object is the view itself:
 * instantiateItem adds the view at a position to the container and returns it, destroyItem removes
 * it again, and isViewFromObject matches the two by identity.
 */
package com.hh.loseface.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseViewPagerAdapter extends PagerAdapter {

	private List<View> mListViews;

	public BaseViewPagerAdapter(List<View> mListViews) {
		this.mListViews = mListViews;// 构造方法，参数是需要进行切换的Views列表
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mListViews.get(position));// 移除一个给定位置的页面。适配器有责任从容器中删除这个视图
	}

	/**
	 * 这个方法用来实例化页卡
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(mListViews.get(position));
		return mListViews.get(position);
	}

	@Override
	public int getCount() {
		return mListViews.size();// 返回页卡的数量
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;// 判断视图对象是否来自于某个对象
	}

	/**
	 * The default PagerAdapter answer is POSITION_UNCHANGED, so notifyDataSetChanged keeps
	 * existing pages where they are.
	 */
	@Override
	public int getItemPosition(Object object) {
		
		return super.getItemPosition(object);// 获取页卡的位置
	}
	
	public View getCurrentView(int position){
		
		return mListViews.get(position);
	}

}
