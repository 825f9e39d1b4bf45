package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UserBrief;

import util.StringUtils;

import bm.f_2;

import ch.d_2;

import com.hh.loseface.base.BaseViewHolder;
import com.rongc.dmx.R;

public class UserInfoHolder extends BaseViewHolder {
	
	
	@d_2(R.id.iv_user)
	public ImageView iv_user;
	@d_2(R.id.tv_nickname)
	TextView tv_nickname;
	@d_2(R.id.tv_city)
	TextView tv_city;
	@d_2(R.id.tv_age)
	TextView tv_age;
	@d_2(R.id.tv_job)
	TextView tv_job;
	@d_2(R.id.tv_product_count)
	TextView tv_product_count;
	@d_2(R.id.tv_discuss_count)
	TextView tv_discuss_count;
	@d_2(R.id.tv_fans_count)
	TextView tv_fans_count;
	

	public UserInfoHolder(View view) {
		f_2.inject(this, view);
	}

	/**
	 * Age and career are set to an empty string when missing, so no earlier text remains in those
	 * views. A present age gets a suffix, so "25" shows as "25岁".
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
			 tv_age.setText("");
		 }
		 if(!StringUtils.isEmpty(user.career)){
			 tv_job.setText(user.career);
		 }else{
			 tv_job.setText("");
		 }
	}
	
}
