/*
 * Shows a user's attention labels in rows of three, and a grid of hot labels fed by
 * labelSHowAdapter. init does its work only while hasInited is false: it stores the entity,
 * requests hot labels from the server with handler as the callback, binds the grid adapter, and
 * builds the attention rows when an entity is given. refreshData clears hasInited first, so the
 * same work runs again with new data. initLabelList returns the full hot-label list without the
 * names given in sameLabels.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ProductLabel;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;

public class LabelShowView extends BaseView {

	/**
	 * Labels per row, and also the weight sum of each row, so every label with weight 1 gets a
	 * third of the row's width.
	 */
	private final int fullNum = 3;
	List<ProductLabel> originLabelList = new ArrayList<ProductLabel>();
	List<ProductLabel> labelList = new ArrayList<ProductLabel>();
	boolean hasInited;
	Handler handler = new LabelHandler(this);
	LinearLayout user_labelLayout;
	private GridView hot_labelGrid;
	BaseAdapter labelSHowAdapter = new LabelAdapter(this);
	RelativeLayout.LayoutParams imageLayoutParms;

	MsgChangedListener msgChangedListener;
	UserOtherInfoEntity userOtherInfoEntity;

	public LabelShowView(Context context) {
		super(context);
		mLayoutInflater.inflate(R.layout.item_label_show, this, true);
		user_labelLayout = (LinearLayout) findViewById(R.id.user_labelLayout);
		hot_labelGrid = (GridView) findViewById(R.id.hot_labelGrid);
	}

	public LabelShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.item_label_show, this, true);
		user_labelLayout = (LinearLayout) findViewById(R.id.user_labelLayout);
		hot_labelGrid = (GridView) findViewById(R.id.hot_labelGrid);
	}

	public void refreshData(UserOtherInfoEntity userOtherInfoEntity){
		hasInited = false;
		init(userOtherInfoEntity);
	}
	public void init(UserOtherInfoEntity userOtherInfoEntity) {
		if (!hasInited) {
			this.userOtherInfoEntity = userOtherInfoEntity;
			ServerApi.requestHotLaber(handler);
			hot_labelGrid.setAdapter(labelSHowAdapter);
			if (userOtherInfoEntity != null) {
				initAttentionLabel(userOtherInfoEntity, user_labelLayout);
			}
		}
	}

	class LabelViewHolder {
		ImageView iv_hot_label, iv_add_label;
		TextView tv_hot_label;
	}

	final void initAttentionLabel(final UserOtherInfoEntity userOtherInfoEntity, LinearLayout layout) {
		if (userOtherInfoEntity.getAttentionLabels() != null) {
			layout.removeAllViews();
			int size = userOtherInfoEntity.getAttentionLabels().length;

			// The row count is the ceiling of size / fullNum. For example, 7 labels give 7 / 3 + 1
			// = 3 rows, while 6 labels give 2 rows.
			boolean fullFlag = (size % fullNum == 0);
			int num = 0;
			if (fullFlag) {
				num = size / fullNum;
			} else {
				num = size / fullNum + 1;
			}
			// This clears the layout again before the rows are added. With no attention labels the
			// method returns early and leaves the old rows in place.
			layout.removeAllViews();

			for (int i = 0; i < num; i++) {
				LinearLayout childLayout = new LinearLayout(mContext);
				childLayout.setWeightSum(fullNum);
				int gridNum = 0;
				if (fullFlag) {
					gridNum = fullNum;
				} else {
					// Only the last row of an uneven count is short. With 7 labels it holds 7 % 3
					// = 1 label, and the rows before it hold 3 each.
					if (i == num - 1) {
						gridNum = size % fullNum;
					} else {
						gridNum = fullNum;
					}
				}
				for (int j = 0; j < gridNum; j++) {
					View view = mLayoutInflater.inflate(R.layout.item_label_added, null);
					TextView tv = (TextView) view.findViewById(R.id.tv_label);
					// Keeps each label's text a little narrower than a third of the screen width.
					tv.setMaxWidth((int) (AppConstants.mScreenWidth / 3.8));
					ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
					// Walks the array row by row, so row 2, column 0 reads element 2 * 3 + 0 = 6.
					tv.setText(userOtherInfoEntity.getAttentionLabels()[i * fullNum + j]);
					// Zero width with weight 1 divides the row equally. Because the weight sum
					// stays 3, a short last row keeps its cells at one third each and leaves blank
					// space instead of stretching them.
					view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
					childLayout.addView(view);
					tv.setOnClickListener(new LabelTextClickListener(this));
					// The delete listener is given this row's TextView, so it can tell which label
					// was tapped.
					iv_delete.setOnClickListener(new LabelDeleteClickListener(this, tv));
				}
				layout.addView(childLayout);

			}
		}
	}

	/**
	 * 从完整标签列表的副本中移除与 sameLabels 同名的标签（每个名称移除第一个匹配项）
	 */
	final List<ProductLabel> initLabelList(List<ProductLabel> fullLabelList, String[] sameLabels) {
		// With no names to remove, the caller's own list is returned, not a copy. Otherwise a copy
		// is filtered and fullLabelList is left unchanged.
		List<ProductLabel> resultList = fullLabelList;
		if (sameLabels == null || sameLabels.length == 0) {
		} else {
			List<ProductLabel> temp = new ArrayList<ProductLabel>();
			temp.addAll(fullLabelList);
			int length = sameLabels.length;
			for (int i = 0; i < length; i++) {
				int size = temp.size();
				for (int j = 0; j < size; j++) {
					if (temp.get(j).labelName.equals(sameLabels[i])) {
						// The break removes only the first match and stops the loop before the
						// stale size is used. For example, [a, b, a] minus [a] gives [b, a].
						temp.remove(j);
						break;
					}
				}
			}
			resultList = temp;
		}
		return resultList;
	}

	public void setOnMsgChangedListener(MsgChangedListener msgChangedListener) {
		this.msgChangedListener = msgChangedListener;
	}

	/**
	 * Callback that carries an updated UserOtherInfoEntity to whoever registered through
	 * setOnMsgChangedListener.
	 */
	public interface MsgChangedListener {
		void msgChanged(UserOtherInfoEntity userOtherInfoEntity);
	}
}
