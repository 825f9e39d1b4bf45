/*
 * Shows the user's red-packet log: initData binds an adapter over an initially empty redLogList
 * and requests the records through handler, which answers asynchronously. The title bar's right
 * icon opens a two-item menu whose taps go to RedPacketMenuListener.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.model.RedLogEntity;
import app.net.callback.ServerApi;
import com.hh.loseface.adapter.WalletRedLogAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.TitleMenuDialog;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class UserRedPacketActivity extends BaseActivity implements View.OnClickListener{
    private String[] itemArray = {"商城", "规则"};
    private ListView red_listview;
    WalletRedLogAdapter adapter;
    List<RedLogEntity> redLogList;
    Handler handler = new RedPacketLogHandler(this);
    TextView tv_balance;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_red_packet);
		initTitleBar(R.string.home_red_packet,R.drawable.back_btn, R.drawable.more_right, 0, 0);
		// initView must run first because initData sets the adapter on red_listview.
		initView();
		initData();
	}
    
    /**
     * 初始化界面
     */
	private void initView(){
	    tv_balance = (TextView)findViewById(R.id.tv_balance);
		red_listview = (ListView)findViewById(R.id.red_listview);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
	    // The list starts empty, so nothing is shown until the request's response arrives.
	    redLogList = new ArrayList<RedLogEntity>();
	    adapter = new WalletRedLogAdapter(this,redLogList);
	    red_listview.setAdapter(adapter);
	    ServerApi.requestMyRedPacket(handler);
	}
	
    @Override
    public void topRightClick(View v) {
        // A new dialog is built on each tap; its items appear in itemArray order, "商城" then "规则".
        TitleMenuDialog menuDialog = new TitleMenuDialog(this);
        menuDialog.initView(itemArray);
        menuDialog.show();
        menuDialog.setOnMenuItemClickListener(new RedPacketMenuListener(this));
    }


	@Override
	public void onClick(View v){
	}
}
