/*
 * Closes the image preview screen when the photo is tapped, whatever the tap coordinates.
 */
package com.hh.loseface.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

class PhotoTapFinishListener implements OnPhotoTapListener {
  final ImagePreviewActivity activity;
  
  PhotoTapFinishListener(ImagePreviewActivity activity){
    this.activity=activity;
   }
 
  @Override
  public void onPhotoTap(View view, float x, float y) {
      activity.finish();
  }

}
