/*
 * Each flash menu item carries its index as an Integer tag. That index selects from
 * CameraView.FlashMode.values(), so the items must follow the enum order AUTO, ON, OFF; for
 * example, tag 1 gives ON.
 */
package com.hh.loseface.camera;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.rongc.dmx.R;

/**
 * A flash menu item: its tag (its index) picks the FlashMode of that order, its text becomes the
 * flash state shown, and the menu slides away.
 */
class FlashModeClickListener implements View.OnClickListener {
	final CameraContainer container;
	private final Context context;

	FlashModeClickListener(CameraContainer container, Context context) {
		this.container = container;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		container.setFlashMode(CameraView.FlashMode.values()[(Integer) v.getTag()]);
		container.flash_state.setText(((TextView) v).getText());
		// The slide-out animation is attached before the layout is set to GONE.
		container.flash_layout.setAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_right_out));
		container.flash_layout.setVisibility(View.GONE);
	}
}
