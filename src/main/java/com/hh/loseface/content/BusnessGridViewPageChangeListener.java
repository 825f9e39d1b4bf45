/*
 * Keeps the business grid's page indicator in step with its pager by passing each newly selected
 * page index to pagerPointer; scroll events are ignored.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;

class BusnessGridViewPageChangeListener implements ViewPager.OnPageChangeListener {
  final BusnessGridView outer;

  BusnessGridViewPageChangeListener(BusnessGridView view) {
    outer = view;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    outer.pagerPointer.setCurrentPager(position);
  }
}
