/*
 * Shows the labels a user follows as a grid in the list header, with the available labels, loaded
 * through ServerApi, in the list below. The user's entity comes from the userOtherMsg extra.
 * Tapping the search field opens SearchLabelActivity for a result, and a returned entity redraws
 * the grid and goes back to this screen's caller with result code 5. Label clicks, deletions and
 * adapter selections are handled by separate listener classes that are given this activity.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.model.LabelItem;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.Constants;

import com.hh.loseface.adapter.EmojiLabelAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DiscoverLabelActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView label_listview;
	private View headerView;
	private LinearLayout user_labelLayout;
	UserOtherInfoEntity userOtherInfoEntity;
	/**
	 * Labels per grid row; each cell has weight 1 within this weight sum.
	 */
	private final int fullNum = 3;
	List<LabelItem> laberEntities = new ArrayList<LabelItem>();
	EmojiLabelAdapter laberAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover_label);
		initTitleBar(R.string.app_name, R.drawable.back_btn, 0, 0, 0);
		userOtherInfoEntity = (UserOtherInfoEntity) getIntent()
				.getSerializableExtra("userOtherMsg");
		label_listview = (ListView) findViewById(R.id.label_listview);
		label_listview.setDivider(null);
		headerView = getLayoutInflater().inflate(R.layout.view_discover_label,
				null);
		user_labelLayout = (LinearLayout) headerView
				.findViewById(R.id.user_labelLayout);
		initAttentionLabel(userOtherInfoEntity, user_labelLayout);

		label_listview.addHeaderView(headerView);
		laberAdapter = new EmojiLabelAdapter(this, laberEntities,
				4);
		label_listview.setAdapter(laberAdapter);
		// The same value 4 is given to the adapter and to the label request.
		ServerApi.requestLaber(handler, 4);

		laberAdapter
				.setItemSelectedListener(new LabelSelectedListener(this));
		findViewById(R.id.edit_search).setOnClickListener(this);
	}

	private void initAttentionLabel(UserOtherInfoEntity job,
			LinearLayout user_labelLayout) {
		// A null label array leaves the grid as it was; an empty array clears it and adds no rows.
		if (job.getAttentionLabels() != null) {
			user_labelLayout.removeAllViews();
			int all = job.getAttentionLabels().length;
			int row;
			boolean isPerfect;
			// Rows are the label count divided by three, rounded up: 7 labels give 7 / 3 + 1 = 3
			// rows, the last holding 7 % 3 = 1 label, while 6 labels give 2 full rows. These
			// divisions and the index below use the literal 3, which equals fullNum, so both must
			// change together.
			if (all % fullNum == 0) {
				row = all / 3;
				isPerfect = true;
			} else {
				row = all / 3 + 1;
				isPerfect = false;
			}
			user_labelLayout.removeAllViews();
			for (int i = 0; i < row; i++) {
				LinearLayout rowLinear = new LinearLayout(this);
				rowLinear.setWeightSum(fullNum);
				int column;
				if (isPerfect) {
					column = fullNum;
				} else {
					if (i == row - 1) {
						column = all % 3;
					} else {
						column = fullNum;
					}
				}
				for (int k = 0; k < column; k++) {
					View labeView = getLayoutInflater().inflate(
							R.layout.item_label_added, null);
					TextView tv_label = (TextView) labeView
							.findViewById(R.id.tv_label);
					ImageView iv_delete = (ImageView) labeView
							.findViewById(R.id.iv_delete);
					// Cell k of row i shows label i * 3 + k, so with 7 labels the last cell reads
					// index 2 * 3 + 0 = 6.
					tv_label.setText(job.getAttentionLabels()[i * 3 + k]);

					// Zero width with weight 1 gives each cell a third of the row, so a short last
					// row leaves the rest empty rather than stretching.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1);
					labeView.setLayoutParams(lp);
					rowLinear.addView(labeView);
					tv_label.setOnClickListener(new LabelTextClickListener(this));
					// The delete listener gets this cell's text view, tying the deletion to that
					// label.
					iv_delete.setOnClickListener(new DeleteLabelClickListener(
							this, tv_label));

				}
				user_labelLayout.addView(rowLinear);

			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
			case Constants.RequestCodes.LABEL_CHANGED_REQUEST:
				userOtherInfoEntity = (UserOtherInfoEntity) data
						.getSerializableExtra("userOtherMsg");
				refreshAndSetResult(userOtherInfoEntity);

				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_search:
			Intent intent;
			intent = new Intent(this, SearchLabelActivity.class);
			intent.putExtra("userOtherMsg", userOtherInfoEntity);
			ActivityUtils.startForResult(this, intent,
					Constants.RequestCodes.LABEL_CHANGED_REQUEST);
			break;
		default:
			break;
		}
	}

	final void refreshAndSetResult(UserOtherInfoEntity entity) {
		initAttentionLabel(entity, user_labelLayout);
		// The launching intent is reused as the result data, so its other extras are returned too
		// and its userOtherMsg is overwritten.
		Intent data = getIntent();
		data.putExtra("userOtherMsg",
				entity);
		setResult(5, data);
	}

	Handler handler = new DiscoverLabelHandler(this);

}
