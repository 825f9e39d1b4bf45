/*
 * Lets the user pick a theme picture. Categories and a banner are requested from the server with
 * ThemeChooseHandler; tapping a category fills the gallery from the local database and asks the
 * server when the category has no cached rows or no initedMap entry; tapping a gallery item opens
 * the next step. That step depends on the static themePhotofile: when it is empty the user still
 * has to pick a photo in ThemePhotoChoosedActivity, otherwise the stored photo goes straight to
 * ThemePhotoEditActivity. Choices are written into the shared AppConstants.imageMsgEntity, and
 * leaving without a stored photo returns to the home screen.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.hh.loseface.adapter.ThemeClassifyAdapter;
import com.hh.loseface.adapter.ThemeGalleryAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.HorizontalListView;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import app.model.AppConfig;
import app.model.ThemeClassify;
import app.model.ThemeItem;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.BitmapCache;
import app.util.DbRepository;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明 主题分类选图界面
 */

public class ThemeChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener  {

	public String currentClassifyId;
	/**
	 * Keyed by classify id: true once that classify's themes came from the server on this visit.
	 */
	Map<Integer,Boolean> initedMap = new HashMap<Integer,Boolean>();
	
	int DEFAULT_INDEX = 0;
	Gallery gallery;
	ImageView bottom_banner;
	HorizontalListView themeSortListView;
	ThemeClassifyAdapter adapter;
	ThemeGalleryAdapter galleryAdapter;

	List<ThemeClassify> themeClassifyEntities = new ArrayList<ThemeClassify>();
	List<ThemeItem> themeLists = new ArrayList<ThemeItem>();
	ThemeItem themeEntity;
	AppConfig startEntity;
	/**
	 * Static, so it outlives this screen; onDestroy resets it to "" only after its home-screen
	 * check.
	 */
	public static String themePhotofile = "";


	Handler handler = new ThemeChooseHandler(this);
	/*
	 * 进行一些初始化操作
	 */ 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_choose);
		currentClassifyId = getIntent().getStringExtra("classify_id");
		startEntity = (AppConfig) getIntent().getSerializableExtra("start_entity");

		initTitleBar(R.string.choose_theme_image, R.drawable.back_btn, 0, 0, 0);
		initView();
		initData();
	}

	/*
	 * 初始化控件
	 */
	private void initView() {
		gallery = (Gallery) findViewById(R.id.gallery);
		bottom_banner = (ImageView) findViewById(R.id.bottom_banner);
		themeSortListView = (HorizontalListView) findViewById(R.id.horizontalListView);

		// Banner height is 22% of the screen width, e.g. 1080 gives 23760 / 100 = 237 px with
		// integer division.
		bottom_banner.getLayoutParams().height = 22 * AppConstants.mScreenWidth / 100;

		setListener();
	}
	

	/**
	 * 功能说明 设置监听事件。
	 */
	private void setListener() {
		gallery.setOnItemClickListener(this);
		themeSortListView.setOnItemClickListener(this);


		gallery.setOnItemSelectedListener(new ThemeChooseItemSelectedListener(this));
	}

	/*
	 * 初始化网络数据
	 */
	private void initData() {
		    
			// 请求分类主题列表。
			ServerApi.requestClassifyList(handler);
			
			// 请求横幅数据
			ServerApi.requestBannerIndex(handler, 
					"other", "");
	
	}
	@Override
	public void onResume() {
		super.onResume();
		BitmapCache.releaseAllMitmaoCache();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The category strip and the gallery share this listener; the parent's type tells a
		// category tap from a theme tap.
		if (parent instanceof HorizontalListView) {
			initGalleryAt(position);
		} else if (parent instanceof Gallery) {

			if (themeLists != null && themeLists.size() > position) {
				themeEntity = themeLists.get(position);
				// Only themes whose image is already in the image loader's disk cache move on, and
				// ThemePhotoChoosedActivity reads that cached file's path; taps on themes not yet
				// cached are ignored.
				File file = imageLoader.getDiskCache().get(themeEntity.imageUrl);
				if (file != null && file.exists()) {

					Intent intent;
					if (StringUtils.isEmpty(themePhotofile)) {
						intent = new Intent(ThemeChooseActivity.this,ThemePhotoChoosedActivity.class);
						intent.putExtra("theme_entity", themeEntity);
						AppConstants.imageMsgEntity.themeId = String.valueOf(themeEntity.id);
						// Only the path without a stored photo sets type "1"; the other keeps
						// whatever type was already there.
						AppConstants.imageMsgEntity.type = String.valueOf(1);
					} else {
						intent = new Intent(ThemeChooseActivity.this,ThemePhotoEditActivity.class);
						intent.putExtra("theme_entity", themeEntity);
						intent.putExtra("album_image_path",	themePhotofile);
						AppConstants.imageMsgEntity.themeId = String.valueOf(themeEntity.id);
					}
					ActivityUtils.start(ThemeChooseActivity.this, intent);
				}
			}
		}
	}

	/*
	 * 点击分类时，触发的事件。
	 */
	public void initGalleryAt(int index) {

		themeEntity = null;

		if (themeClassifyEntities != null && themeClassifyEntities.size() > index) {
			ThemeClassify themeClassifyEntity = themeClassifyEntities.get(index);
			List<ThemeItem> themeListValues = DbRepository.getThemeListByCid(themeClassifyEntity.id);
			
			// With cached rows, themeLists switches to them; the server is asked only when online
			// and this category has no initedMap entry, and the gallery adapter is rebuilt only
			// when the entry is true. Offline with no entry, themeLists changes but the gallery
			// keeps its old adapter.
			if (themeListValues != null && themeListValues.size() > 0) { // 数据库查询到数据
				themeLists = themeListValues;
				if (NetworkUtil.isNetworkAvailable(ThemeChooseActivity.this) && initedMap.get(themeClassifyEntity.id) == null) { // 网络可用，
					ServerApi.requestThemeList(handler,	themeClassifyEntity.id);
				} else if (initedMap.get(themeClassifyEntity.id) != null && initedMap.get(themeClassifyEntity.id).booleanValue()) {
					galleryAdapter = new ThemeGalleryAdapter(ThemeChooseActivity.this, themeLists);
					gallery.setAdapter(galleryAdapter);
				}
			} else { // 数据库为空

				// With no cached rows, every tap asks the server while online, or shows a network
				// error toast.
				if (NetworkUtil.isNetworkAvailable(ThemeChooseActivity.this)) {
					ServerApi.requestThemeList(handler,themeClassifyEntity.id);
				} else {
					ToastUtils.showShort(R.string.net_work_error);
				}
			}

			// The category highlight moves even when the gallery content does not.
			adapter.setCurrentSelect(index);
		}
	}



	/*
	 * 分类滚动到排序的相应位置，并设置该分类的选中状态。
	 */
	final int getClassifyPosition(List<ThemeClassify> themeClassifys,
			String themeClassifyId) {
		// Finds the index whose id matches the string id, scrolls the strip to one position before
		// it (index 3 gives scroll(2), index 0 gives scroll(0)) and highlights it. Returns 0 both
		// for a match at 0 and when the id is empty, the list is empty or nothing matches.
		if (!StringUtils.isEmpty(themeClassifyId) && themeClassifys != null && themeClassifys.size() > 0) {
			for (int index = 0; index < themeClassifys.size(); index++) {
				ThemeClassify themeClassify = themeClassifys.get(index);
				if (String.valueOf(themeClassify.id).equals(themeClassifyId)) {
					// 滚动到相应的段落。
					if (index > 0) {
						themeSortListView.scroll(index - 1);
					} else {
						themeSortListView.scroll(index);
					}

					// 设置选中项。
					adapter.setCurrentSelect(index);
					return index;
				}
			}
		}

		return 0;
	}
	
   
	@Override
	protected void onDestroy() {
		
		// Read before the static is reset below, so the home screen opens only when no photo was
		// stored.
		if (StringUtils.isEmpty(themePhotofile)) {
			AppManager.getActivityManager().startActivity(ThemeChooseActivity.this,MainHomeActivity.class);
		}
		super.onDestroy();
		themePhotofile = "";
		System.gc();

	}
}
