package com.hh.loseface.content;

import android.support.v4.view.ViewPager;

class BusnessGridViewPageChangeListener implements ViewPager.OnPageChangeListener {
  final BusnessGridView outer;

  BusnessGridViewPageChangeListener(BusnessGridView view) {
    outer = view;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {

  }

  /**
   * Keeps the page indicator in step with the selected grid page.
   */
  @Override
  public void onPageSelected(int arg0) {
    outer.pagerPointer.setCurrentPager(arg0);
  }
}
