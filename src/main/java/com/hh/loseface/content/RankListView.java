/*
 * Shows one ranking, chosen by an integer type, as a list with a podium header and a promotion
 * footer. init stores the type, reads the row padding, inflates the header and footer layouts and
 * requests the ranking from ServerApi, passing this view's handler. initHeadView fills the header
 * with the user entry carried in the ranking, when present, and with the first three users of the
 * list. The adapter shows the remaining users from the fourth onward, and initFooterView writes
 * the ranking's promotion text into the footer. The stored type is passed to every entity getter
 * so ranks, rank changes and scores all come from the same ranking.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.model.RankingInfo;
import app.model.RankUserEntity;
import app.net.callback.ServerApi;
import app.util.ImageLoaderHelper;

import com.hh.loseface.base.BaseView;
import com.hh.loseface.view.CircleImageView;
import com.rongc.dmx.R;

import java.util.List;

public class RankListView extends BaseView {

    /**
     * Built around this view and handed to ServerApi in init, so the ranking request is tied back
     * to this instance.
     */
    Handler handler = new RankListHandler(this);

	ListView listView;
	RankingInfo rankListEntity;
	RankListAdapter rankAdapter;

	View headView;
	View footView;

	private int padding;
	/**
	 * init does its work only while this is false, and each such call inflates new header and
	 * footer views and sends another request.
	 */
	boolean hasInited;

	/**
	 * Set once in init and read by the header and adapter code, so it must be assigned before
	 * either fills any views.
	 */
	private int type;

	public RankListView(Context context) {
		super(context);
		listView = (ListView) mLayoutInflater.inflate(R.layout.view_listview,
				null);
		addView(listView);
	}

	public void init(int type) {
		if (!hasInited) {
			this.type = type;
			this.padding = getResources().getDimensionPixelSize(
					R.dimen.comm_space_tb);
			headView = mLayoutInflater.inflate(R.layout.header_ranklist, null);
			footView = mLayoutInflater.inflate(R.layout.footer_ranklist, null);
			// The same type goes to the server and into the field above, so the request and the
			// display refer to one ranking.
			ServerApi.requestRankList(mContext, this.handler, type);
		}
	}

	public RankingInfo getRankListEntity() {
		return rankListEntity;
	}

	/** 初始化head view **/
	final void initHeadView(View headView, RankingInfo rankListEntity) {
        // When the ranking carries no user entry, the personal section of the header keeps its
        // inflated defaults and only the podium below is filled.
        RankUserEntity userObject = rankListEntity.userObject;
		if (userObject != null) {
			CircleImageView iv_user = (CircleImageView) headView
                    .findViewById(R.id.iv_user);
			TextView tv_user = (TextView) headView.findViewById(R.id.tv_user);
			TextView tv_user_rank = (TextView) headView
                    .findViewById(R.id.tv_user_rank);
			ImageView iv_alter_state = (ImageView) headView
                    .findViewById(R.id.iv_alter_state);
			TextView tv_alter_num = (TextView) headView
					.findViewById(R.id.tv_alter_num);
			TextView tv_all_num = (TextView) headView
                    .findViewById(R.id.tv_all_num);
			TextView tv_charm_num = (TextView) headView
                    .findViewById(R.id.tv_charm_num);
			TextView tv_originality_num = (TextView) headView
					.findViewById(R.id.tv_originality_num);

			ImageLoaderHelper.loadWithDefault(userObject.headImageUrl, iv_user);
			tv_user.setText(userObject.nickName);
			tv_user_rank.setText(userObject.getUserRankNum(
                    this.type) + "名");
			iv_alter_state.setImageResource(userObject.getAlterState(
                    this.type));
			// Shown as a magnitude, so a change of -3 reads "3名". The icon from getAlterState
			// carries the direction.
			tv_alter_num.setText(
					Math.abs(userObject.getAlterNum(this.type)) + "名");
			tv_all_num.setText("总榜值：" + userObject.totalScore);
			tv_charm_num.setText("魅力值：" + userObject.charm);
			tv_originality_num.setText("创意值：" + userObject.originality);

			iv_user.setOnClickListener(new RankUserClickListener(this, userObject));
		}

		// top3user avatar
		CircleImageView iv_no1_user = (CircleImageView) headView
                .findViewById(R.id.iv_no1_user);
		CircleImageView iv_no2_user = (CircleImageView) headView
                .findViewById(R.id.iv_no2_user);
		CircleImageView iv_no3_user = (CircleImageView) headView
                .findViewById(R.id.iv_no3_user);

		TextView tv_no1_user = (TextView) headView
				.findViewById(R.id.tv_no1_user);
		TextView tv_no2_user = (TextView) headView
				.findViewById(R.id.tv_no2_user);
		TextView tv_no3_user = (TextView) headView
				.findViewById(R.id.tv_no3_user);

		TextView tv_no1_score = (TextView) headView
				.findViewById(R.id.tv_no1_score);
		TextView tv_no2_score = (TextView) headView
				.findViewById(R.id.tv_no2_score);
		TextView tv_no3_score = (TextView) headView
				.findViewById(R.id.tv_no3_score);

		// This must be non-null here: size() is called with no check, unlike in getCount.
		List<RankUserEntity> userList = rankListEntity.userList;
		// A ranking of fewer than three users leaves the rest of the podium empty.
		if (userList.size() > 0) {
			ImageLoaderHelper.loadWithDefault(userList.get(0).headImageUrl, iv_no1_user
                    , R.drawable.default_circle_img);
			tv_no1_user.setText(userList.get(0).nickName);
			tv_no1_score.setText(userList.get(0).getUserScore(type));
			// Each podium slot gets its own listener class built from the whole list, with the
			// slot fixed by the class rather than by an index.
			iv_no1_user.setOnClickListener(new RankTopOneClickListener(this, userList));
		}
		if (userList.size() > 1) {
			ImageLoaderHelper.loadWithDefault(userList.get(1).headImageUrl, iv_no2_user
                    , R.drawable.default_circle_img);
			tv_no2_user.setText(userList.get(1).nickName);
			tv_no2_score.setText(userList.get(1).getUserScore(type));
			iv_no2_user.setOnClickListener(new RankTopTwoClickListener(this, userList));
		}
		if (userList.size() > 2) {
			ImageLoaderHelper.loadWithDefault(userList.get(2).headImageUrl, iv_no3_user
                    , R.drawable.default_circle_img);
			tv_no3_user.setText(userList.get(2).nickName);
			tv_no3_score.setText(userList.get(2).getUserScore(type));
			iv_no3_user.setOnClickListener(new RankTopThreeClickListener(this, userList));
		}

	}


    /**
     * The text goes into the footView field inflated in init, so init must run before this.
     */
    final void initFooterView(View view, RankingInfo rankingInfo) {
        TextView tv_promote = (TextView) footView.findViewById(R.id.tv_promote);
        tv_promote.setText(rankingInfo.promoteStr);
    }

	class RankListAdapter extends BaseAdapter {

		// outer view, used by the item click listeners
		final RankListView rankListView = RankListView.this;

		@Override
		public int getCount() {
			// The first three users sit in the header, so 10 users give 7 rows. 2 users give
			// max(0, -1) = 0 rows, and a missing ranking or list also gives 0.
			return rankListEntity == null || rankListEntity.userList == null ? 0
					: Math.max(0, rankListEntity.userList.size() - 3);
		}

		@Override
		public Object getItem(int position) {
			// Rows are addressed only by position, so neither an item object nor a stable id is
			// provided.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
            RankListItemHolder viewHolder;
            // The offset skips the podium: position 0 maps to userList index 3.
            RankUserEntity rankUser = rankListEntity.userList.get(position + 3);
            // Recycled rows reuse the holder kept in their tag. Only new rows inflate the layout
            // and look up their child views.
            if (convertView == null) {
                viewHolder = new RankListItemHolder();
                convertView = mLayoutInflater.inflate(R.layout.item_ranklist, null);
                viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                viewHolder.iv_user = (CircleImageView) convertView.findViewById(R.id.iv_user);
                viewHolder.tv_user = (TextView) convertView.findViewById(R.id.tv_user);
                viewHolder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RankListItemHolder) convertView.getTag();
            }

			ImageLoaderHelper.loadWithDefault(rankUser.headImageUrl, viewHolder.iv_user
                    , R.drawable.default_circle_img);
			viewHolder.tv_user.setText(rankUser.nickName);
			viewHolder.tv_score.setText(rankUser.getUserScore(
                    type));
			// Display rank is the list index plus one, so position 0 shows "4".
			viewHolder.tv_num.setText(String.valueOf(position + 3 + 1));

			convertView.setOnClickListener(new RankItemClickListener(this, rankUser));

			// Only the last row gets the bottom-edge background. With 10 users that is position 6,
			// and every other row gets the middle background.
			if (position == rankListEntity.userList.size() - 3 - 1) {
				convertView.setBackgroundResource(R.drawable.corner_bg_bottom_line);
			} else {
				convertView.setBackgroundResource(R.drawable.corner_bg_middle_line);
			}
			// Padding is set after the background because setting a background can replace a
			// view's padding with the drawable's own padding.
			convertView.setPadding(padding, padding, padding, padding);
			return convertView;
		}

	}

    /**
     * Cached child views of one row, stored as the row's tag so a recycled row skips findViewById.
     */
    private class RankListItemHolder {
        TextView tv_num;
        CircleImageView iv_user;
        TextView tv_user;
        TextView tv_score;
    }

}
