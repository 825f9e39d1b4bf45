/*
 * Shows a white-background list of fonts inside a swipe-refresh layout inflated from a shared list
 * layout. init attaches a FontListAdapter and asks FontCenter for all fonts with language "cn". A
 * FontListCallback that holds this view handles the reply. getFontList returns whatever the list
 * field holds.
 */
package com.hh.loseface.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hh.loseface.adapter.FontListAdapter;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.Font;

import java.util.List;

public class FontListView extends BaseView {

    private ListView mListView;
    /**
     * Private copy of the constructor's context. init casts it to Activity, so this view must be
     * created with an Activity context or init throws ClassCastException.
     */
    private Context mContext;
    FontListAdapter fontListAdapter;
    List<Font> list;
    private boolean hasInited;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    public FontListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        setBackgroundColor(Color.WHITE);
        mLayoutInflater.inflate(R.layout.view_common_listview, this, true);
        mListView = (ListView) this.findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

    }

    public FontListView(Context context) {
        super(context);
        mContext = context;

        setBackgroundColor(Color.WHITE);
        mLayoutInflater.inflate(R.layout.view_common_listview, this, true);
        mListView = (ListView) this.findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

    }


    /**
     * Each call while hasInited is false builds a fresh adapter and sends another font request.
     */
    public void init() {
        if (!hasInited) {
            fontListAdapter = new FontListAdapter((Activity) mContext);

            mListView.setAdapter(fontListAdapter);
            FontCenter.getInstance().getAllFontListByLanguage(new FontListCallback(this), "cn");

        }
    }

    /**
     * Returns null until something assigns list, which no code in this class does.
     */
    public List<Font> getFontList() {
        return list;
    }


    public ListView getListView() {
        return mListView;
    }
}
