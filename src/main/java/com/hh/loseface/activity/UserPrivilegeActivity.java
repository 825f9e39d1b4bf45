/*
 * Lets the user pick a membership period and pay for it. Tapping one of three period panels
 * records its index and price, highlights it and un-highlights the other two; tapping the bottom
 * button opens the pay-way dialog with the chosen price, offering phone payment only for the
 * monthly plan. setReqData sets the badge image and button text from opened, which starts true.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import app.model.UserAssets;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.PayWayDialog;
import com.rongc.dmx.R;

/**
 * 用户特权
 */
public class UserPrivilegeActivity extends BaseActivity{
    @ViewInject(R.id.iv_vip)
    private ImageView mIvVip;
    @ViewInject(R.id.btn_bottom)
    private Button mBtnBottom;
    @ViewInject(R.id.choose_month_layout)
    private RelativeLayout mChooseMonthLayout;
    @ViewInject(R.id.tvMonth)
    private TextView mTvMonth;
    @ViewInject(R.id.choose_halfyear_layout)
    private RelativeLayout mChooseHalfLayout;
    @ViewInject(R.id.tvHalf)
    private TextView mTvHalf;
    @ViewInject(R.id.choose_year_layout)
    private RelativeLayout mChooseYearLayout;
    @ViewInject(R.id.tvYear)
    private TextView mTvYear;

    /**
     * -1 until a period is tapped; then 0 for month, 1 for half year, 2 for year.
     */
    private int chooseBusiness = -1;
    private boolean opened = true;//是否已开通该身份标记
    private boolean showPhonePay = false;
    /**
     * Kept as a string and parsed to float for the dialog; stays "0" if the bottom button is
     * pressed before a period is chosen, giving an amount of 0.0.
     */
    private String mPrice = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privilege);
        // Must run before initview, because setReqData writes to injected views that are null
        // until injection.
        ViewUtils.inject(this);
        initTitleBar(R.string.home_privilege, R.drawable.back_btn,0,0, 0);
        initview();
        initEvent();

    }

    private void initview() {
        setReqData();
    }

    private void initEvent() {

    }

    /**
     * xUtils binds these four ids to this method through the annotation during ViewUtils.inject,
     * so no click listener is set in code.
     */
    @OnClick({R.id.choose_month_layout,R.id.choose_halfyear_layout,R.id.choose_year_layout,R.id.btn_bottom})
    private void onEventClick(View v){
        switch (v.getId()){
            case R.id.choose_month_layout:
                // Only the monthly plan enables phone payment; the other two turn it off so an
                // earlier monthly choice does not carry over.
                showPhonePay = true;
                setChoose(0);
                break;
            case R.id.choose_halfyear_layout:
                showPhonePay = false;
                setChoose(1);
                break;
            case R.id.choose_year_layout:
                showPhonePay = false;
                setChoose(2);
                break;
            case R.id.btn_bottom:
                showPayDialog(mPrice);
                break;
        }
    }


    private void setChoose(int type){
        // Each case below sets all three panels explicitly, so exactly one stays highlighted
        // whatever was chosen before; a type outside 0 to 2 only enables the button.
        mBtnBottom.setEnabled(true);
        switch (type){
            case 0:
                chooseBusiness = 0;
                mPrice = "10";
                setChooseStateBg(true, mTvMonth, mChooseMonthLayout);
                setChooseStateBg(false, mTvHalf, mChooseHalfLayout);
                setChooseStateBg(false, mTvYear, mChooseYearLayout);

                break;
            case 1:
                chooseBusiness = 1;
                mPrice = "60";
                setChooseStateBg(false, mTvMonth, mChooseMonthLayout);
                setChooseStateBg(true, mTvHalf, mChooseHalfLayout);
                setChooseStateBg(false, mTvYear, mChooseYearLayout);

                break;
            case 2:
                mPrice = "120";
                chooseBusiness = 2;
                setChooseStateBg(false, mTvMonth, mChooseMonthLayout);
                setChooseStateBg(false, mTvHalf, mChooseHalfLayout);
                setChooseStateBg(true, mTvYear, mChooseYearLayout);
                break;

        }
    }

    private void setChooseStateBg(boolean choosed, TextView tv, RelativeLayout layout) {
        if (choosed) {
            layout.setBackgroundResource(R.drawable.commodity_style_click);
            tv.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else {
            layout.setBackgroundResource(R.drawable.commodity_style_normal);
            tv.setTextColor(getResources().getColor(R.color.black_333333));
        }
    }
    private void showPayDialog(String money) {
        UserAssets assets = new UserAssets();
        // The dialog receives a fresh, empty UserAssets, the price as a float (e.g. "60" becomes
        // 60.0) and the phone-pay flag; the user's choice goes to UserPrivilegePayListener.
        PayWayDialog payDialog = new PayWayDialog(UserPrivilegeActivity.this, assets, Float.parseFloat(money), showPhonePay,false);
        payDialog.show();
        payDialog.setPayWayChoosedListener(new UserPrivilegePayListener(this));
    }
    /**
     * 根据开通状态设置界面
     */
    private void setReqData(){
        // Nothing in this class changes opened, so the screen shows the opened badge and the "续费"
        // label.
        mIvVip.setBackgroundResource(opened ? R.drawable.user_t_vip : R.drawable.user_t_vip_n);
        mBtnBottom.setText(opened ? "续费" : "开通");
    }
}
