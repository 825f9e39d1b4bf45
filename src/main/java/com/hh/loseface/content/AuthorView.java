/*
 * Shows author entries in a ListView that xUtils view injection binds. Its adapter's item
 * checkboxes can be shown or hidden, and the adapter can report a check result. The
 * single-argument constructor inflates the layout and injects mListview; initview then binds the
 * adapter, and the checkbox and delete calls do nothing until it has run.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.Toast;

import com.hh.loseface.adapter.AuthorAdapter;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AuthorEntity;
import app.util.ToastUtils;

public class AuthorView extends BaseView {
    
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.list)
    private ListView mListview;
    List<AuthorEntity> mData = new ArrayList<AuthorEntity>();
    
    AuthorAdapter mAdapter;
    
    public AuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AuthorView(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_collection_page, this, true);
        com.lidroid.xutils.ViewUtils.inject(this);
    }
    
    public void initview() {
        // Fills the list with ten blank AuthorEntity placeholders before binding the adapter.
        for (int i = 0; i < 10; i++) {
            mData.add(new AuthorEntity());
        }
        
        mAdapter = new AuthorAdapter(mContext, mData);
        mListview.setAdapter(mAdapter);
        
    }
    
    public void setVisiableCheckbox(boolean show) {
        if (mAdapter != null) {
            // When hiding, setDefaultCheckedState is called with false over all of mData before
            // the checkboxes are hidden.
            if (!show) {
                mAdapter.setDefaultCheckedState(mData, false);
            }
            mAdapter.showCheckbox(show);
        }
    }
    
    public void delete() {
        if (mAdapter != null) {
            // Only shows the adapter's check result as a long toast; nothing is removed from mData
            // here.
            ToastUtils.show(mAdapter.getCheckResult().toString(), Toast.LENGTH_LONG);
        }
    }
}
