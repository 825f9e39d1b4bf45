/*
 * Shows a single list of notification messages for the type passed in the "type" extra and tells
 * the server that this type has been read. onCreate picks the title and builds the one
 * NotifyMsgListView page, then findView attaches it to the pager and initialises it with the
 * stored user id.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.net.callback.ServerApi;
import app.util.AppSettings;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.content.NotifyMsgListView;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager message_view_pager;
    private List<View> messageListViews = new ArrayList<View>();
    private int notifyType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifycation);
        notifyType = getIntent().getIntExtra("type", 0);
        // Only types 3, 2 and 1 add a page, each with its own title; any other value, including
        // the default 0, leaves the list empty, and get(0) in findView then throws.
        if (notifyType == 3) {
            initTitleBar(R.string.product_praised, R.drawable.back_btn, 0, 0, 0);
            messageListViews.add(new NotifyMsgListView(this, notifyType));
        } else if (notifyType == 2) {
            initTitleBar(R.string.product_discussed, R.drawable.back_btn, 0, 0, 0);
            messageListViews.add(new NotifyMsgListView(this, notifyType));
        } else if (notifyType == 1) {
            initTitleBar(R.string.system_notify, R.drawable.back_btn, 0, 0, 0);
            messageListViews.add(new NotifyMsgListView(this, notifyType));
        }
        findView();
        // Sent on every creation, after the list has been set up.
        ServerApi.requestMessageRead(notifyType, "");
    }

    private void findView() {
        message_view_pager = (ViewPager) findViewById(R.id.message_view_pager);
        message_view_pager.setAdapter(new BaseViewPagerAdapter(messageListViews));
        NotifyMsgListView notifyMsgListView = (NotifyMsgListView) messageListViews.get(0);
        notifyMsgListView.init(AppSettings.getUserId());
    }

    @Override
    public void onClick(View v) {
    }
}
