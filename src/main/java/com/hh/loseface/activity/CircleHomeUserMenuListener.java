/*
 * Acts on the first item of the circle home user menu. If the activity already holds the user's
 * message entity, it opens a chat. Otherwise it asks the server for the circle owner's account
 * info, with the activity's handler receiving the reply.
 */
package com.hh.loseface.activity;

import com.hh.loseface.widget.TitleMenuDialog.OnMenuItemClickListener;

import app.chat.ChatUtils;
import app.net.callback.ServerApi;

class CircleHomeUserMenuListener implements OnMenuItemClickListener
{
	final CircleHomeActivity	activity;
	
	CircleHomeUserMenuListener(CircleHomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onMenuItemClick(int position)
	{
		if (position == 0)
		{
			// Other positions are ignored. If both userMsgEntity and circleEntity are null, the
			// tap has no effect.
			if (null != activity.userMsgEntity)
			{
				activity.sendMsg = true;
				ChatUtils.getinstance().sendMsgTo(activity,
						activity.userMsgEntity);
			}
			else if (null != activity.circleEntity)
			{
				ServerApi.requestUserAccountInfo(activity.handler,
						activity.circleEntity.userId);
			}
		}
	}
}
