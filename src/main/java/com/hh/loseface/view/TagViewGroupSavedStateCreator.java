/*
 * Parcelable creator that rebuilds TagViewGroup.SavedState through its Parcel constructor and
 * allocates typed arrays for the framework.
 */
package com.hh.loseface.view;

import android.os.Parcel;
import android.os.Parcelable;

class TagViewGroupSavedStateCreator
		implements
			Parcelable.Creator<TagViewGroup.SavedState> {
	public TagViewGroup.SavedState createFromParcel(Parcel in) {
		return new TagViewGroup.SavedState(in);
	}

	public TagViewGroup.SavedState[] newArray(int size) {
		return new TagViewGroup.SavedState[size];
	}
}
