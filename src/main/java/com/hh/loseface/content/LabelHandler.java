/*
 * Applies server replies to the label show view on its handler thread. A hot-label reply stores
 * the unfiltered list. A follow or unfollow reply stores the user's updated info and redraws their
 * followed labels. Both cases rebuild labelList from the stored list and the user's followed
 * labels through initLabelList, then refresh the adapter.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.model.ProductLabel;
import app.model.UserOtherInfoEntity;
import app.net.callback.HandlerCodes;

class LabelHandler extends Handler{
 final LabelShowView labelShowView;

LabelHandler(LabelShowView labelShowView) {
  this.labelShowView=labelShowView;
}

 @Override
public void handleMessage(Message msg) {
  switch (msg.what) {
   // label list loaded
   case HandlerCodes.HANDLER_HOTLABER_SUCCESS:
    labelShowView.hasInited = true;
    labelShowView.originLabelList = (List<ProductLabel>) msg.obj;
    labelShowView.labelList.clear();
    // This reads userOtherInfoEntity, so the user info must already be set when the hot-label
    // reply arrives.
    labelShowView.labelList.addAll(labelShowView.initLabelList(labelShowView.originLabelList,
      labelShowView.userOtherInfoEntity.getAttentionLabels()));
    labelShowView.labelSHowAdapter.notifyDataSetChanged();
    break;

   // user's followed labels loaded
   case HandlerCodes.HANDLER_DELADDLABER_SUCCESS:
    labelShowView.userOtherInfoEntity = (UserOtherInfoEntity) msg.obj;
    labelShowView.initAttentionLabel(labelShowView.userOtherInfoEntity, labelShowView.user_labelLayout);
    // The change listener is told about the new user info only if one is registered.
    if (labelShowView.msgChangedListener != null && labelShowView.userOtherInfoEntity != null) {
     labelShowView.msgChangedListener.msgChanged(labelShowView.userOtherInfoEntity);
    }
    labelShowView.labelList.clear();
    // Rebuilding uses originLabelList from the last hot-label reply, so this case expects that
    // reply to have arrived first.
    labelShowView.labelList.addAll(labelShowView.initLabelList(labelShowView.originLabelList,
      labelShowView.userOtherInfoEntity.getAttentionLabels()));
    labelShowView.labelSHowAdapter.notifyDataSetChanged();
    break;
 
  }
 
 }
}
