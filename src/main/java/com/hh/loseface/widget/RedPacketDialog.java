/*
 * Non-cancelable red-packet dialog. Tapping the get button calls ServerApi.requestReceiveRed and
 * starts RedPacketOpenRunnable, which steps iv_red_packet_open_bg through the four open frames and
 * then reveals the amount taken from redorsign. The runnable reads and writes the package-private
 * fields here directly, including the current frame index. The other two controls close the dialog
 * or open UserRedPacketActivity.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UserAccount;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.UserRedPacketActivity;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

/**红包弹出框**/
public class RedPacketDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Animation frames, shown in array order by RedPacketOpenRunnable.
	 */
	int package_bg_drawable[] ={R.drawable.red_packet_open1,R.drawable.red_packet_open2,R.drawable.red_packet_open3,R.drawable.red_packet_open4};
	/**
	 * Index of the next frame to show; the runnable advances it and resets it to 0 when it
	 * finishes.
	 */
	int current =0;
	ImageView iv_red_packet_open_bg;
	ImageView tv_packet_get;
	TextView   tv_price;
	View packet_get_layout;
	/**
	 * Source of the amount shown once the animation ends.
	 */
	UserAccount redorsign;
	private TextView tv_has_get;
	public RedPacketDialog(Context context,UserAccount redorsign) {
		super(context, R.style.CenterDialog_transparency);
		this.redorsign = redorsign;
		// 获得自定义的布局，并设置相关属性
		View view = mLayoutInflater.inflate(R.layout.dialog_red_packet, null);
		packet_get_layout = view.findViewById(R.id.packet_get_layout);
		iv_red_packet_open_bg = (ImageView) view.findViewById(R.id.iv_red_packet_open_bg);
		tv_packet_get = (ImageView) view.findViewById(R.id.tv_packet_get);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_has_get = (TextView) view.findViewById(R.id.tv_has_get);

		// The image is sized from the screen width: half wide and three quarters tall, so a
		// 1080-pixel screen gives 540 by 810.
		iv_red_packet_open_bg.getLayoutParams().width = AppConstants.mScreenWidth/2;
		iv_red_packet_open_bg.getLayoutParams().height = AppConstants.mScreenWidth*3/4;

		View iv_close = view.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(this);
		tv_packet_get.setOnClickListener(this);
		tv_has_get.setOnClickListener(this);

		setContentView(view);
		// 获得dialog的window窗口
		Window window = getWindow();
		// The window is three quarters of the screen width wide and a full screen width tall; for
		// 1080 pixels that is 810 by 1080.
		window.setLayout(AppConstants.mScreenWidth * 3 / 4, AppConstants.mScreenWidth);
		setCancelable(false);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_packet_get:
				//点击放开
				ServerApi.requestReceiveRed();
				// The animation starts 10 ms later. The displayed amount comes from redorsign, and
				// nothing returned by the request call above is used here.
				iv_red_packet_open_bg.postDelayed(new RedPacketOpenRunnable(this), 10);
				break;
			case R.id.tv_has_get:
				ActivityUtils.start(mContext, UserRedPacketActivity.class);
				break;
        }
    }
}
