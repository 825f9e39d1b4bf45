/*
 * Handles taps on the circle home title menu by changing the owning activity's package-visible
 * fields directly. The first item switches the product list into edit mode. The second opens the
 * circle editor with the current circle.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.widget.TitleMenuDialog.OnMenuItemClickListener;

import app.util.ActivityUtils;

class CircleHomeMenuListener implements OnMenuItemClickListener
{
	final CircleHomeActivity	activity;
	
	CircleHomeMenuListener(CircleHomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onMenuItemClick(int position)
	{
		
		switch (position)
		{
			case 0:
				
				// The flag is set first and then passed to the adapter, so the list and the
				// activity agree on edit mode. The submit button is made visible only in this
				// branch.
				activity.isEditMode = true;
				activity.circleProductAdapter.setEditMode(activity.isEditMode);
				activity.btn_submit.setVisibility(View.VISIBLE);
				break;
			case 1:
				Intent intent = new Intent(activity,
						CircleEditActivity.class);
				// Passes the current circle under the key "circleEntity". Any position other than
				// 0 and 1 does nothing.
				intent.putExtra("circleEntity",
						activity.circleEntity);
				ActivityUtils.start(activity, intent);
			default:
				break;
		}
	}
}
