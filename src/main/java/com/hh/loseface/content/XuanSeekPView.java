/*
 * Shows a list of PricePsEntity items whose rows can show checkboxes. initview fills the list with
 * ten empty entries and binds SeekPsTagAdapter. setVisiableCheckbox switches selection mode on or
 * off, and delete shows the current selection in a toast. Both do nothing until initview has
 * created the adapter.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hh.loseface.adapter.SeekPsTagAdapter;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import app.model.PricePsEntity;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class XuanSeekPView extends BaseView {

    @ViewInject(R.id.list)
    private ListView mListview;
    SeekPsTagAdapter mAdapter;

    List<PricePsEntity> mData = new ArrayList<>();


    public XuanSeekPView(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_collection_page, this, true);
        // Binds the @ViewInject fields; only this constructor inflates and injects, so mListview
        // is set only here.
        ViewUtils.inject(this);
    }

    public XuanSeekPView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initview() {
        // Adds ten blank entries, so the list always shows ten rows.
        for (int i = 0; i <10; i++) {
            mData.add(new PricePsEntity());
        }

        mAdapter = new SeekPsTagAdapter(mContext, mData);
        mListview.setAdapter(mAdapter);
    }

    /**
     * 设置是否是删除的界面,
     * true,显示listview的checkbox
     * false,恢复未选中状态并隐藏checkbox
     */
    public void setVisiableCheckbox(boolean visiable) {
        if (mAdapter != null) {
            // Checks are cleared before the checkboxes are hidden, so no selection stays after
            // leaving delete mode.
            if (!visiable) {
                mAdapter.setDefaultCheckedState(mData, false);
            }

            mAdapter.showCheckbox(visiable);
        }
    }

    /**
     * 显示选中的结果
     */
    public void delete(){
        if (mAdapter != null) {
            // Shows the adapter's check result as text, passing 1 as the second argument to
            // ToastUtils.show.
            ToastUtils.show(mAdapter.getCheckResult().toString(), 1);
        }
    }
}
