/*
 * Displays the point balance that the caller passes as the "queryBalanceEntityScore" extra, and
 * opens help page "help8" from the title bar's right button.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.BannerManager;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

public class UserIntegralActivity extends BaseActivity implements android.view.View.OnClickListener{
    private TextView tv_score;
    private String srore;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_integral);
		initTitleBar(R.string.home_integral, R.drawable.back_btn, 0, 0, R.string.rule);
		srore = getIntent().getStringExtra("queryBalanceEntityScore");
		tv_score = (TextView)findViewById(R.id.tv_score);
		// The score is shown as given with "积分" appended, e.g. "120" becomes "120积分"; a missing
		// extra prints as "null积分".
		tv_score.setText(srore+"积分");
	}
	
	@Override
	public void onClick(View v){
		switch(v.getId()){
		
		}
	}
	
	@Override
    public void topRightClick(View v) {
        super.topRightClick(v);
        BannerManager.getInstance().skipToHelp(this, "help8");
    }
	

}
