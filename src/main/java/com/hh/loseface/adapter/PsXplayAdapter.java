/*
 * List adapter that draws reward posts into recycled rows and gives each row click listeners that
 * hold the adapter and the row's entity. getView fills in the text, the praise styling, up to
 * three thumbnails and the checkbox. The listeners call back into mContext, imageLoader,
 * mCheckedState and pageSwitchToUser. Checkbox state lives in mCheckedState, keyed by position.
 * CheckedChangeListener and setDelaultCheckedState write it, and getView and getCheckResult read
 * it. notifyDataSetChanged(List) replaces the contents of the list passed to the constructor
 * rather than the reference, so the caller's list changes too.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.UserHomeActivity;
import com.hh.loseface.base.BaseImageAdapter;
import com.rongc.dmx.R;

import app.model.PricePsEntity;
import app.model.TopicItem;
import app.util.ActivityUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PsXplayAdapter extends BaseImageAdapter {

	private List<PricePsEntity> psXplayList;
	/**
	 * One instance is shared by every thumbnail. Width is a quarter of the screen and height a
	 * third, so a 1080 px screen gives 270 x 360. There is an 8 px right margin.
	 */
	private LinearLayout.LayoutParams params;
	/**
	 * Keys are list positions, not entities. Positions with no entry count as unchecked.
	 */
	SparseArray<Boolean> mCheckedState = new SparseArray<>();
	/**
	 * Toggled by showCheckbox. Hidden boxes use INVISIBLE, so they still take up space and the row
	 * layout does not shift.
	 */
	private boolean mShowCheckBox = false;
	/**
	 * Keeps a reference to the caller's list instead of copying it.
	 */
	public PsXplayAdapter(Context context, List<PricePsEntity> psXplayList) {
		super(context);
		this.psXplayList = psXplayList;
		// 初始化每个item的状态
    	for (int i=0;i<psXplayList.size();i++){
    		mCheckedState.put(i, false);
    	}
		params = new LinearLayout.LayoutParams(AppConstants.mScreenWidth / 4,
				AppConstants.mScreenWidth *4 / 12);
		params.setMargins(0, 0, 8, 0);
	}

	@Override
	public int getCount() {
		return psXplayList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The ViewHolder is inflated and filled only when convertView is null, and a recycled row
	 * reuses its holder. Every field and listener below must therefore be rebound, or the row
	 * would show the previous item's data.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final PricePsEntity psXplayEntity = psXplayList.get(position);
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.item_ps_xplay, null);
			holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.iv_user = (ImageView) convertView.findViewById(R.id.iv_user);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_src_count = (TextView) convertView.findViewById(R.id.tv_src_count);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.image_container = (LinearLayout) convertView.findViewById(R.id.image_container);
			holder.ps_action_layout = (LinearLayout) convertView.findViewById(R.id.ps_action_layout);
			holder.layout_praise = (LinearLayout) convertView.findViewById(R.id.layout_praise);
			holder.layout_share = (LinearLayout) convertView.findViewById(R.id.layout_share);
			holder.layout_discuss = (LinearLayout) convertView.findViewById(R.id.layout_discuss);
			holder.layout_try_ps = (LinearLayout) convertView.findViewById(R.id.layout_try_ps);
			holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
			holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
			holder.tv_discuss = (TextView) convertView.findViewById(R.id.tv_discuss);
			holder.tv_try_ps = (TextView) convertView.findViewById(R.id.tv_try_ps);
			holder.iv_praise = (ImageView) convertView.findViewById(R.id.iv_praise);
			holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.iv_vip = (ImageView)convertView.findViewById(R.id.iv_vip);
			holder.tv_state = (TextView)convertView.findViewById(R.id.tv_state);
			holder.layout_tag = (LinearLayout)convertView.findViewById(R.id.layout_tag);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_username.setText(psXplayEntity.getNickName());
		imageLoader.displayImage(psXplayEntity.getHeadImageUrl(),
				holder.iv_user, getNormalOption());
		holder.tv_desc.setText(psXplayEntity.getDepict());
		holder.tv_time.setText(StringUtils.getDate(psXplayEntity.getAddTime()));
		holder.tv_discuss.setText(String.valueOf(psXplayEntity.getTotalDiscuss()));
		holder.tv_price.setText("悬赏"+psXplayEntity.getPrice()+"元");
		holder.iv_vip.setVisibility(View.GONE);
		holder.tv_praise.setText(String.valueOf(psXplayEntity.getTotalPraise()));
		holder.tv_src_count.setText(psXplayEntity.getTotalProduct()+"楼/"+ psXplayEntity.getTotalUser() +"人");
		holder.tv_share.setText(String.valueOf(psXplayEntity.totalShare));
		// A liked item gets the grey icon and its praise layout is disabled, so
		// PraiseClickListener does not fire. Recycled rows need the else branch to re-enable it.
		if(psXplayEntity.hasZ()){
			holder.iv_praise.setImageResource(R.drawable.praise_detail_btn_grey);
			holder.tv_praise.setTextColor(mContext.getResources().getColorStateList(R.color.red_black999_font_color));
			holder.layout_praise.setEnabled(false);
		}else{
			holder.iv_praise.setImageResource(R.drawable.praise_detail_btn);
			holder.tv_praise.setTextColor(mContext.getResources().getColorStateList(R.color.black999_red_font_color));
			holder.layout_praise.setEnabled(true);
		}
		// Clears the previous item's thumbnails, because the container is reused across recycled
		// rows.
		holder.image_container.removeAllViews();
		if(!StringUtils.isEmpty(psXplayEntity.getThumbnail())){
			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(params);
			imageLoader.displayImage(psXplayEntity.getThumbnail(), imageView, getNormalOption());
			holder.image_container.addView(imageView);
			imageView.setOnClickListener(new ThumbnailClickListener(this,
					psXplayEntity));
		}
		if(psXplayEntity.getFristObj()!=null){
			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(params);
			imageLoader.displayImage(psXplayEntity.getFristObj().thumbnail, imageView, getNormalOption());
			holder.image_container.addView(imageView);
			imageView.setOnClickListener(new FirstObjClickListener(this,
					psXplayEntity));
		}
		// At most one all-list image is shown. A list of 5 gives itemCount 1, and an empty or null
		// list gives 0, which also keeps AllListClickListener's get(0) in range.
		int itemCount = 0;
		if(psXplayEntity.getAllList()!=null){
			itemCount = Math.min(1, psXplayEntity.getAllList().size());
		}
		for (int i = 0; i < itemCount; i++) {
			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(params);
			imageLoader.displayImage(psXplayEntity.getAllList().get(i).thumbnail, imageView, getNormalOption());
			holder.image_container.addView(imageView);
			imageView.setOnClickListener(new AllListClickListener(this,
					psXplayEntity));
		}
		
		// A single detail listener is shared by the discuss counter and the whole row.
		View.OnClickListener detail = new PsDetailClickListener(this,
				psXplayEntity);
		holder.tv_discuss.setOnClickListener(detail);
		convertView.setOnClickListener(detail);
		holder.layout_share.setOnClickListener(new ShareClickListener(this,psXplayEntity));
		
		View.OnClickListener listener = new TryPsClickListener(this,
				psXplayEntity);
		holder.layout_try_ps.setOnClickListener(listener);
		holder.layout_praise.setOnClickListener(new PraiseClickListener(this,psXplayEntity));
		holder.iv_user.setOnClickListener(new UserAvatarClickListener(this,psXplayEntity));
		holder.mCheckBox.setVisibility(mShowCheckBox ? View.VISIBLE : View.INVISIBLE);
        // Positions with no entry read as unchecked.
        boolean res = mCheckedState.get(position, false);
        // The listener is cleared before setChecked. Otherwise restoring a recycled row would fire
        // the previous position's listener and overwrite that position's entry in mCheckedState.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(res ? true : false);
        holder.mCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        
		return convertView;
	}

	/**
	 * Caches a row's child views so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView tv_username;
		ImageView iv_user;
		TextView tv_desc;
		TextView tv_time;
		TextView tv_src_count;
 		TextView tv_price;
		LinearLayout image_container;
		LinearLayout ps_action_layout;
		LinearLayout layout_praise;
		LinearLayout layout_share;
		LinearLayout layout_discuss;
		LinearLayout layout_try_ps;
		TextView tv_praise;
		TextView tv_share;
		TextView tv_discuss;
		TextView tv_try_ps;
		ImageView iv_praise;
		ImageView iv_ps_product;
		CheckBox mCheckBox;
		ImageView iv_vip;
		TextView tv_state;
		LinearLayout layout_tag;
	}
	
	/**
	 * Opens UserHomeActivity for the given user id under the extra key discussUserId.
	 * UserAvatarClickListener calls it.
	 */
	final void pageSwitchToUser(String userId) {
		Intent intent = new Intent(mContext, UserHomeActivity.class);
		intent.putExtra("discussUserId", userId);
		ActivityUtils.start(mContext, intent);
	}
	
	/**
	 * Sets positions 0 to storeList.size()-1 to one state and then installs storeList as the data.
	 * Positions past that keep their old entries, but getCheckResult reads only up to the list
	 * size.
	 */
	public void setDelaultCheckedState(List<PricePsEntity> storeList, boolean isChecked){
    	// 初始化每个item的状态
    	for (int i=0;i<storeList.size();i++){
    		mCheckedState.put(i, isChecked);
    	}
    	notifyDataSetChanged(storeList);
    }
	
	public void notifyDataSetChanged(List<PricePsEntity> list){
		// Copies into a temporary list first, so that passing the adapter's own list does not
		// leave it empty after clear() and before addAll. Checked state is not reset here.
		List<PricePsEntity> newList = new ArrayList<PricePsEntity>();
		newList.addAll(list);
		psXplayList.clear();
		psXplayList.addAll(newList);
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the positions of checked rows within the current list size, as decimal strings. For
	 * example, rows 0 and 2 checked gives ["0", "2"].
	 */
	public List<String> getCheckResult() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < psXplayList.size(); i++) {
            if (mCheckedState.get(i, false)) {
                result.add(i + "");
            }
        }
        return result;
    }

    /**
     * Redraws the list so every visible row picks up the new visibility in getView.
     */
    public void showCheckbox(boolean show) {
        mShowCheckBox = show;
        notifyDataSetChanged();
    }
	
}
