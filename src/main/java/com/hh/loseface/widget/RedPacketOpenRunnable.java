package com.hh.loseface.widget;

import android.view.View;

/**打开红包**/
class RedPacketOpenRunnable implements Runnable{
	/**
	 * Every field access goes through this dialog, so one runnable instance drives one animation
	 * run.
	 */
	final RedPacketDialog redPacketDialog;
	RedPacketOpenRunnable(RedPacketDialog lock) {
		this.redPacketDialog = lock;
	}

	/**
	 * Each run shows frame current and advances the index. While frames remain it reposts itself
	 * after 100 ms, so four frames appear at about 10, 110, 210 and 310 ms after the tap.
	 */
	public void run(){
		redPacketDialog.iv_red_packet_open_bg.setImageResource(redPacketDialog.package_bg_drawable[redPacketDialog.current]);
		redPacketDialog.current +=1;
		if(redPacketDialog.current < redPacketDialog.package_bg_drawable.length){
			redPacketDialog.iv_red_packet_open_bg.postDelayed(this, 100);
		}else if(redPacketDialog.current == redPacketDialog.package_bg_drawable.length){
			redPacketDialog.tv_packet_get.setVisibility(View.GONE);
			redPacketDialog.packet_get_layout.setVisibility(View.VISIBLE);
			redPacketDialog.tv_price.setText(String.valueOf(redPacketDialog.redorsign.getRedpacket()));
			redPacketDialog.current =0;
			redPacketDialog.iv_red_packet_open_bg.removeCallbacks(this);
		}
	}
}
