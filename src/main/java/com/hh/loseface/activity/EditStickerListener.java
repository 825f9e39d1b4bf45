/*
 * Handles the actions on one text sticker while keeping the activity's mTextViewList and preview
 * layout in step. Delete removes the sticker from both. Edit moves the in-edit highlight from
 * mCurrentView to the touched sticker and records whether editing is allowed. Click then opens the
 * edit dialog wired to EditDialogCallback. Top moves the sticker to the end of the list.
 */
package com.hh.loseface.activity;

import com.hh.loseface.stickerView.StickerView;
import com.hh.loseface.stickerView.StickerView.StickerActionListener;

/**
 * 编辑文字的监听器
 */
class EditStickerListener implements StickerActionListener {
    final EditPhotoActivity activity;
    private final StickerView          stickerView;

  EditStickerListener(EditPhotoActivity activity, StickerView stickerView){
    this.activity=activity;
    this.stickerView=stickerView;
  }
  
  @Override
  public void onDeleteClick() {
      activity.mTextViewList.remove(stickerView);
      activity.preview_layout.removeView(stickerView);
  }

  @Override
  public void onEdit(StickerView stickerView) {
      activity.showEditDialog = stickerView.getEditStatus();
      // mCurrentView is dereferenced before being replaced, so it must already hold a sticker when
      // onEdit runs.
      activity.mCurrentView.setInEdit(false);
      activity.mCurrentView = stickerView;
      activity.mCurrentView.setInEdit(true);
  }

  @Override
  public void onClick(StickerView stickerView) {
      // The dialog opens only if the last onEdit recorded an edit status of true, so onEdit must
      // run before a click can edit.
      if (activity.showEditDialog) {
          activity.dialog.getMatirxView(stickerView);
          activity.dialog.setEidtContent(stickerView.getStickerViewStr());
          activity.dialog.show();
          
          activity.dialog.setOnClickCallback(new EditDialogCallback(this));
      }
  }

  @Override
  public void onTop(StickerView stickerView) {
      int position = activity.mTextViewList.indexOf(stickerView);
      // A sticker that is already last is left in place; otherwise it is removed and appended,
      // becoming the last entry.
      if (position != activity.mTextViewList.size() - 1) {
          StickerView stickerTemp = activity.mTextViewList.remove(position);
          activity.mTextViewList.add(activity.mTextViewList.size(), stickerTemp);
      }
  }

}
