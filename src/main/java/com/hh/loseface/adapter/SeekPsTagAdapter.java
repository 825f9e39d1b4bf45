/*
 * Shows a list of PricePsEntity rows, each with a checkbox and a fixed strip of tag labels. Each
 * row's checked state is kept by position in a SparseArray, so it survives view recycling. The
 * constructor seeds every position as unchecked, and convert restores the state and attaches a
 * listener that records changes. setDefaultCheckedState and showCheckbox change all rows and
 * redraw, and getCheckResult reads back the checked positions.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.rongc.dmx.R;

import common.CommonAdapter;
import common.CommonViewHolder;
import app.model.PricePsEntity;
import app.util.ViewLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class SeekPsTagAdapter extends CommonAdapter<PricePsEntity> {

    //存储CheckBox的选中状态
    SparseArray<Boolean> mCheckedState = new SparseArray<Boolean>();

    private SparseArray<Boolean> mInvilateView = new SparseArray<Boolean>();
    private boolean mShowCheckBox = false;

    /**
     * Labels added to each row's tag strip; every row gets the same three.
     */
    String[] itemArray = new String[]{"搞笑", "萌"," 唯美",};
    private Context mContext;

    public SeekPsTagAdapter(Context context, List<PricePsEntity> data) {
        super(context, R.layout.item_xuan_seek_p, data);
        mContext = context;
        // Only positions present at construction get entries; getCheckResult treats a missing
        // position as unchecked.
        for (int i = 0; i < data.size(); i++) {
            //初始化数据
            mCheckedState.put(i, false);
            mInvilateView.put(i, false);
        }
    }

    @Override
    protected void convert(CommonViewHolder holder, PricePsEntity item) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        LinearLayout mLayout = (LinearLayout) holder.getView(R.id.layout_tag);
        // INVISIBLE rather than GONE keeps the checkbox's space, so row content does not shift
        // when showCheckbox toggles it.
        checkBox.setVisibility(mShowCheckBox ? View.VISIBLE : View.INVISIBLE);
        //恢复CheckBox的Checked状态
        checkBox.setChecked(mCheckedState.get(holder.getPosition()));
        //设置CheckBox状态监听，保存状态
        checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this, holder));

        // The marker tag lives on the recycled layout, so the labels are added once per inflated
        // row view. Without it, every rebind would append another copy of the labels.
        if (mLayout.getTag(R.id.layout_tag) == null) {//防止已经添加了
            mLayout.setTag(R.id.layout_tag, Boolean.TRUE);
            mInvilateView.put(holder.getPosition(), true);
            ViewLayoutHelper.addViewIntoLayout(mLayout, itemArray, mContext);
        }
    }

    //设置默认选中
    public void setDefaultCheckedState(List<PricePsEntity> data, boolean checked) {
        // Sets every position of the given list to the same value, e.g. three items with
        // checked=true makes positions 0 to 2 true, then redraws.
        for (int i = 0; i < data.size(); i++) {
            mCheckedState.put(i, checked);
        }
        notifyDataSetChanged(data);
    }

    /**
     * 列表刷新
     */
    public void notifyDataSetChanged(List<PricePsEntity> data) {
        // Copies the items out, clears the list and re-adds them, which leaves the same elements
        // in the same order, then notifies the adapter.
        List<PricePsEntity> list = new ArrayList<PricePsEntity>();
        list.addAll(data);
        data.clear();
        data.addAll(list);

        this.notifyDataSetChanged();
    }

    /**
     * 获取选中结果
     */
    public List<String> getCheckResult() {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < this.data.size(); i++) {
            // Missing keys read as false. The result holds positions as strings: if positions 0
            // and 2 are checked, the result is ["0", "2"].
            boolean state = mCheckedState.get(i, false);
            if (state) {
                result.add(i + "");
            }
        }
        return result;
    }

    //显示与隐藏CheckBox
    public void showCheckbox(boolean show) {
        // Only the flag changes here; the redraw makes convert apply it to every visible row.
        mShowCheckBox = show;
        this.notifyDataSetChanged();
    }

}
