/*
 * Lists authors with an optional checkbox on each row and keeps checked flags by row position in
 * mCheckedState. AuthorCheckedListener writes the flags and posts the checked count.
 * getCheckResult reads the flags back as position strings, and showCheckbox toggles checkbox
 * visibility for every row.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import com.rongc.dmx.R;

import common.CommonAdapter;
import common.CommonViewHolder;
import app.model.AuthorEntity;

import java.util.ArrayList;
import java.util.List;

public class AuthorAdapter extends CommonAdapter<AuthorEntity> {
    private boolean mShowCheckBox = false;

    SparseArray<Boolean> mCheckedState = new SparseArray<Boolean>();

    public AuthorAdapter(Context context, List<AuthorEntity> list) {
        super(context, R.layout.item_author, list);
        // Every starting position is unchecked, so convert finds a value for each row.
        for (int i = 0; i < list.size(); i++) {
            mCheckedState.put(i, false);
        }
    }

    /**
     * 设置选中状态
     */
    public void setDefaultCheckedState(List<AuthorEntity> list, boolean checked) {
        for (int i = 0; i < list.size(); i++) {
            mCheckedState.put(i, checked);
        }
        notifyDataSetChanged(list);
    }

    @Override
    protected void convert(CommonViewHolder helper, AuthorEntity item) {
        final CheckBox cb_checkbox = (CheckBox) helper.getView(R.id.checkbox);
        // INVISIBLE keeps the checkbox's space, so the row layout does not shift when the checkbox
        // is toggled.
        cb_checkbox.setVisibility(mShowCheckBox ? View.VISIBLE : View.INVISIBLE);
        cb_checkbox.setChecked(mCheckedState.get(helper.getPosition()));
        cb_checkbox.setOnCheckedChangeListener(new AuthorCheckedListener(this, helper));
    }

    public void notifyDataSetChanged(List<AuthorEntity> list) {
        // The list is copied, cleared and refilled, which leaves the same elements in the same
        // order before the redraw.
        List<AuthorEntity> tempList = new ArrayList<AuthorEntity>();
        tempList.addAll(list);
        list.clear();
        list.addAll(tempList);
        notifyDataSetChanged();
    }

    /**
     * 获取选中的索引
     */
    public List<String> getCheckResult() {
        List<String> checkIndexs = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            // Missing positions count as unchecked. For example, flags {0:true, 1:false, 2:true}
            // yield ["0", "2"].
            boolean isChecked = mCheckedState.get(i, false);
            if (isChecked) {
                checkIndexs.add(i + "");
            }
        }
        return checkIndexs;
    }

    public void showCheckbox(boolean showCheckBox) {
        mShowCheckBox = showCheckBox;
        notifyDataSetChanged();
    }
}
