/*
 * Shows a user's profile summary: the constructor uses xUtils ViewUtils.inject to fill each
 * @ViewInject field from the given view by id, and bandEntivy then writes the UserBrief's
 * nickname, city, counts, age and career into them.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UserBrief;

import app.util.StringUtils;

import com.lidroid.xutils.ViewUtils;

import com.lidroid.xutils.view.annotation.ViewInject;

import com.hh.loseface.base.BaseViewHolder;
import com.rongc.dmx.R;

public class UserInfoHolder extends BaseViewHolder {
	
	
	@ViewInject(R.id.iv_user)
	public ImageView iv_user;
	@ViewInject(R.id.tv_nickname)
	TextView tv_nickname;
	@ViewInject(R.id.tv_city)
	TextView tv_city;
	@ViewInject(R.id.tv_age)
	TextView tv_age;
	@ViewInject(R.id.tv_job)
	TextView tv_job;
	@ViewInject(R.id.tv_product_count)
	TextView tv_product_count;
	@ViewInject(R.id.tv_discuss_count)
	TextView tv_discuss_count;
	@ViewInject(R.id.tv_fans_count)
	TextView tv_fans_count;
	

	/**
	 * The injection must run here, before bandEntivy, or the annotated fields stay null.
	 */
	public UserInfoHolder(View view) {
		ViewUtils.inject(this, view);
	}

	/**
	 * The counts are prefixed with labels, e.g. productCount 12 shows 作品：12; iv_user is not
	 * touched here.
	 */
	public void bandEntivy(UserBrief	user) {
		tv_nickname.setText(user.nickName);
		tv_city.setText(user.city);
		tv_product_count.setText("作品："+user.productCount);
		tv_discuss_count.setText("评论："+user.discussCount);
		tv_fans_count.setText("粉丝："+user.fansCount);
		 if(!StringUtils.isEmpty(user.age)){
			 tv_age.setText(user.age+"岁");
		 }else{
			 // Setting an empty string rather than skipping clears any text left from an earlier
			 // bind.
			 tv_age.setText("");
		 }
		 if(!StringUtils.isEmpty(user.career)){
			 tv_job.setText(user.career);
		 }else{
			 tv_job.setText("");
		 }
	}
	
}
