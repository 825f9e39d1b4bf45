/*
 * Hosts a three-page emoji pager with a row of radio tabs, built lazily and only once by init().
 * init creates three EmojiListView pages, but only the first page gets its own init call at that
 * point. Each tab is tagged with its index and shares a click listener that receives this view,
 * while page changes go to a separate listener that also receives it. toggle flips the view
 * between VISIBLE and GONE.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiListViewPager extends BaseView {

    RadioGroup tab_radioGroup;
    ViewPager emoji_listPager;
    List<View> mListViews = new ArrayList<View>();
    /**
     * Set by the first init() call, so later calls return at once and do not add duplicate pages
     * or listeners.
     */
    private boolean isInited;


    public EmojiListViewPager(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_emoji_listview_pager, this, true);
        findView();
    }

    public EmojiListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_emoji_listview_pager, this, true);
        findView();
    }

    /**
     * Replaces any existing layout params with FrameLayout params: the width fills the parent and
     * the height is the given pixel value.
     */
    public void setHeight(int height) {
        FrameLayout.LayoutParams it = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(it);
        requestLayout();
    }


    public void findView() {
        tab_radioGroup = (RadioGroup) findViewById(R.id.tab_radioGroup);
        emoji_listPager = (ViewPager) findViewById(R.id.emoji_listView_pager);
    }


    /**
     * Must run after findView, because it uses the pager and radio group that findView looked up.
     */
    public void init() {
        if (isInited) {
            return;
        } else {
            mListViews.add(new EmojiListView(mContext, 4));
            mListViews.add(new EmojiListView(mContext, 5));
            mListViews.add(new EmojiListView(mContext, 6));
            emoji_listPager.setAdapter(new BaseViewPagerAdapter(mListViews));
            ((EmojiListView) mListViews.get(0)).init();
            isInited = true;

            for (int i = 0; i < tab_radioGroup.getChildCount(); i++) {
                // The tag is the child's position, so tab 0 maps to page 0, tab 1 to page 1, and
                // so on.
                tab_radioGroup.getChildAt(i).setTag(i);
                tab_radioGroup.getChildAt(i).setOnClickListener(
                        new EmojiListPagerTabClickListener(this));
            }
            // A limit of 3 is more than the two neighbours any page can have among three pages, so
            // the pager keeps all three pages alive.
            emoji_listPager.setOffscreenPageLimit(3);
            emoji_listPager
                    .setOnPageChangeListener(new EmojiListPagerPageChangeListener(this));
        }
    }

    /**
     * Hides the view with GONE when it is visible. From INVISIBLE or GONE it shows it again.
     */
    public void toggle() {
        if (getVisibility() == View.VISIBLE) {
            dismiss();
        } else {
            show();
        }
    }

    private void show() {
        setVisibility(VISIBLE);
    }

    private void dismiss() {
        setVisibility(GONE);
    }
}
