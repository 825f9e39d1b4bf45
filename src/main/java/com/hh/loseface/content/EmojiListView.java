/*
 * A ListView that, when built with a package type, requests that type's package list through its
 * own handler on init while hasInit is false.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;

import app.model.PackageEntity;
import app.net.callback.ServerApi;

import java.util.List;

public class EmojiListView extends ListView {

	Context context;
	private LayoutInflater layoutInflater;
	List<PackageEntity> packageEntities;
	boolean hasInit = false;

	private Handler handler = new EmojiListHandler(this);

	private int packageType;

	public EmojiListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The XML constructor leaves context and layoutInflater null and packageType 0, so init would
	 * then request type 0.
	 */
	public EmojiListView(Context context, int type) {
		super(context);
		this.context = context;
		packageType = type;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void init() {
		if (!hasInit) {
			ServerApi.requestPackageList(handler, packageType);
		}
	}

}
