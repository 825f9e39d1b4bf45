// Stands in for PhotoView 1.2 (uk.co.senab.photoview.PhotoViewAttacher): only its tap listener type is used.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Unlike PhotoView's attacher, this has no zoom logic.
 */
public class PhotoViewAttacher {
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}
}
