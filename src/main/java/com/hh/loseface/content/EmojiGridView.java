/*
 * Shows emoji packages in a horizontal list and pages of image grids in a ViewPager, adding a
 * search entry and, for most package types, an album entry backed by local images. init(type)
 * stores packageType and requests the package list; setDefaultPackages prepends the synthetic
 * entries to that list. A click either calls the search callback, builds the album pager from a
 * local folder, or requests a package's resources, which initViewPager turns into pages.
 * onActivityResult copies a picked or taken photo into the type's folder, downsamples and rotates
 * it, saves it and rebuilds the album pager. packageType selects the same folder in getAutodyneRes
 * and onActivityResult.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import listener.EmojiSearchCallback;
import listener.EmojiSelectListener;
import app.model.PackageEntity;
import app.model.ResourceItem;
import app.net.callback.ServerApi;
import app.util.Constants;
import app.util.FileNames;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.ZipUtils;

import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.EmojiPackageNameAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.view.HorizontalListView;
import com.hh.loseface.widget.PagerPointer;
import com.rongc.dmx.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmojiGridView extends BaseView implements AdapterView.OnItemClickListener, EmojiSearchCallback {
	/**
	 * On a 1080 px screen cells are 1080/4.6 = 234 px, with 31 px vertical and 36 px horizontal
	 * spacing.
	 */
	public static final int emojiHeight = (int) ((double) AppConstants.mScreenWidth / 4.6);
	public static final int emojiWidth = (int) ((double) AppConstants.mScreenWidth / 4.6);
	public static final int gridVerSpacing = AppConstants.mScreenWidth / 34;
	public static final int gridHorSpacing = AppConstants.mScreenWidth / 30;

	public static final int COLUMNNUM = 4;
	public static final int MAX_ROWNUM = 3;
	private static final int MIN_ROWNUM = 1;
	int rowNum = MAX_ROWNUM;
	private int pagerHeight = (AppConstants.mScreenWidth * rowNum) / 4;

	/**
	 * Search stays at position 0; the album position and the first server package position are
	 * reset by setDefaultPackages according to packageType.
	 */
	int AUTODYNE_POSITION = 1;
	int DEFAULT_POSITION = 2;
	private static final int SEARCH_POSITION = 0;

	ArrayList<View> views;
	int pagerSize;
	AbsListView.LayoutParams gridParams;

	int currentPosition = DEFAULT_POSITION;

	ImageView fold_toogle_btn;

	private ViewPager emoji_viewPager;

	private ViewGroup.LayoutParams pagerParams;
	/**
	 * Folder choice: 1 is chartlet, 2 emoticons, 3 or any other value the emoji folder.
	 */
	int packageType;

	HorizontalListView emoji_horListView;

	EmojiPackageNameAdapter adapter;

	List<PackageEntity> packageEntities;
	PackageEntity currentPackageEntity;
	PagerPointer pagerPointer;
	List<ResourceItem> resourceEntities;

	private View from_layout;
	private TextView tv_from;

	public EmojiGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_emoji_gridview_pager, this, true);
		findView();
	}

	public void findView() {
		emoji_horListView = (HorizontalListView) findViewById(R.id.emoji_horListView);
		fold_toogle_btn = (ImageView) findViewById(R.id.fold_toogle_btn);
		emoji_viewPager = (ViewPager) findViewById(R.id.emoji_viewPager);
		pagerPointer = (PagerPointer) findViewById(R.id.pagerPointer);

		from_layout = findViewById(R.id.from_layout);
		tv_from = (TextView) findViewById(R.id.tv_from);

		pagerHeight = (AppConstants.mScreenWidth * rowNum) / 4;
		pagerParams = emoji_viewPager.getLayoutParams();
		pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		emoji_viewPager.setLayoutParams(pagerParams);
		fold_toogle_btn.setOnClickListener(new EmojiGridFoldClickListener(this));

		emoji_horListView.setOnItemClickListener(this);

	}

	boolean hasInited;

	/**
	 * packageType is stored on every call even when the request is skipped; release clears
	 * hasInited so the next call requests again.
	 */
	public void init(int type) {
		packageType = type;
		if (!hasInited) {
			ServerApi.requestPackageList(handler, type);
		}

	}

	Handler handler = new EmojiHandler(this);

	/**
	 * Edits the caller's list in place: search (id -1) goes to index 0, then album (id -2) to
	 * index 1 unless type is 2. Five server packages with type 1 become 7 entries and
	 * DEFAULT_POSITION 2 is the first server package; with type 2 they become 6 and it is at 1.
	 */
	final void setDefaultPackages(List<PackageEntity> mpackageEntities) {
		PackageEntity searchPackage = new PackageEntity();
		searchPackage.name = "搜索";
		searchPackage.id = -1;
		mpackageEntities.add(0, searchPackage);

		// type 2 has no album entry
		if (packageType != 2) {
			AUTODYNE_POSITION = 1;
			DEFAULT_POSITION = 2;
			currentPosition = DEFAULT_POSITION;

			PackageEntity autodynePackage = new PackageEntity();
			autodynePackage.name = "相册";
			autodynePackage.id = -2;
			mpackageEntities.add(1, autodynePackage);
		} else {
			// AUTODYNE_POSITION 0 equals SEARCH_POSITION, and onItemClick tests search first, so
			// position 0 still opens search.
			AUTODYNE_POSITION = 0;
			DEFAULT_POSITION = 1;
			currentPosition = DEFAULT_POSITION;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Search leaves currentPosition and the highlight unchanged; the album builds a local
		// pager with no server call; every other position indexes packageEntities, so adapter and
		// packageEntities must be set by then.
		if (position == SEARCH_POSITION) {
			emojiSelectListener.showSearch(true, packageType);
		} else if (position == AUTODYNE_POSITION) {
			currentPosition = position;
			adapter.setCurrentPackageIndex(currentPosition);
			initAutodynePager(packageType, rowNum, COLUMNNUM);

		} else {
			currentPosition = position;
			adapter.setCurrentPackageIndex(currentPosition);
			currentPackageEntity = packageEntities.get(position);
			ServerApi.requestPackageDownloadRes(handler, currentPackageEntity.id);
		}
	}

	EmojiSelectListener emojiSelectListener;

	public void setEmojiSelectListener(EmojiSelectListener emojiSelectListener) {
		this.emojiSelectListener = emojiSelectListener;
	}

	public void toggle() {
		if (getVisibility() == View.VISIBLE) {
			dismiss();
		} else {
			show();
		}
	}

	private void show() {
		this.setVisibility(View.VISIBLE);

	}

	private void dismiss() {
		this.setVisibility(View.GONE);

	}

	final void initViewPager(List<ResourceItem> resItems, int ROW, int COLUMN_NUM) {
		if (currentPackageEntity != null) {
			if (!StringUtils.isEmpty(currentPackageEntity.business)) {
				from_layout.setVisibility(View.VISIBLE);

				tv_from.setText("来自" + currentPackageEntity.business);
				tv_from.setOnClickListener(new EmojiGridBusinessClickListener(this));
			} else {
				from_layout.setVisibility(View.INVISIBLE);
			}
		} else {
			from_layout.setVisibility(View.INVISIBLE);

		}
		if (resItems != null) {

			// Same ceiling page count as the album pager: 25 items at 3x4 give remainder 1 and 3
			// pages. Unlike initAutodynePager, only page 0 is filled here, and the panel height is
			// left alone.
			int remainer = resItems.size() % (ROW * COLUMN_NUM);
			if (remainer != 0) {
				pagerSize = resItems.size() / (ROW * COLUMN_NUM) + 1;
			} else {
				pagerSize = resItems.size() / (ROW * COLUMN_NUM);
			}
			views = new ArrayList<>();

			imageLoader.clearMemoryCache();

			gridParams = new AbsListView.LayoutParams(emojiWidth, emojiHeight);
			for (int i = 0; i < pagerSize; i++) {
				GridView gridView = new GridView(mContext);
				// only the first page is filled right away
				if (i == 0) {
					initGridView(resItems, ROW, COLUMN_NUM, remainer, i, gridView);
				}
				views.add(gridView);
			}
			// The listener carries the list and remainder that later, still empty pages need.
			emoji_viewPager.setOnPageChangeListener(new EmojiGridPageChangeListener(this, resItems, ROW, COLUMN_NUM,
					remainer));
			emoji_viewPager.setAdapter(new BaseViewPagerAdapter(views));

			pagerHeight = (AppConstants.mScreenWidth * ROW) / COLUMN_NUM;

			pagerParams = emoji_viewPager.getLayoutParams();
			pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			pagerParams.height = pagerHeight;
			emoji_viewPager.setLayoutParams(pagerParams);

			// The pointer gets the page count and a gesture listener that also receives ROW.
			pagerPointer.setViewPager(emoji_viewPager, views.size(), new EmojiGridGestureListener(this, ROW));

		}
	}

	final void initGridView(List<ResourceItem> screens, int ROW, int COLUMN_NUM, int remainer, int i, GridView gridView) {
		// The null-tag guard configures a grid only once; the tag holds its page index.
		if (gridView.getTag() == null) {
			gridView.setTag(i);
			gridView.setNumColumns(COLUMN_NUM);
			gridView.setVerticalSpacing(gridVerSpacing);
			gridView.setHorizontalSpacing(gridHorSpacing);
			gridView.setTag(i);
			gridView.setAdapter(new EmojiGridImageAdapter(this, gridView, ROW, COLUMN_NUM, screens, remainer));
			gridView.setOnTouchListener(touchListener);

		}
	}

	/**
	 * One touch listener is shared by the grids of both the package pager and the album pager.
	 */
	View.OnTouchListener touchListener = new EmojiGridTouchListener(this);

	final void initAutodynePager(int type, int ROW, int COLUMN_NUM) {
		from_layout.setVisibility(View.INVISIBLE);
		// The folder is read again on each call, so an image saved by onActivityResult shows up
		// when this runs.
		resourceEntities = getAutodyneRes(type);
		// empty trailing item
		ResourceItem autodynePackage = new ResourceItem();
		// The extra item means at least one cell and one page: 11 images plus it make 12, one page
		// with remainder 0; 12 images make 13, two pages with remainder 1.
		resourceEntities.add(autodynePackage);
		if (resourceEntities != null) {

			int remainer = resourceEntities.size() % (ROW * COLUMN_NUM);
			if (remainer != 0) {
				pagerSize = resourceEntities.size() / (ROW * COLUMN_NUM) + 1;
			} else {
				pagerSize = resourceEntities.size() / (ROW * COLUMN_NUM);
			}
			views = new ArrayList<>();
			gridParams = new AbsListView.LayoutParams(emojiWidth, emojiHeight);
			// Every page is configured right away, unlike initViewPager; the adapter receives no
			// list, and the items are kept in resourceEntities.
			for (int i = 0; i < pagerSize; i++) {
				GridView gridView = new GridView(mContext);
				gridView.setTag(i);
				gridView.setNumColumns(COLUMN_NUM);
				gridView.setVerticalSpacing(gridVerSpacing);
				gridView.setHorizontalSpacing(gridHorSpacing);
				gridView.setTag(i);
				gridView.setAdapter(new EmojiGridManageAdapter(this, gridView, ROW, COLUMN_NUM, remainer, type));
				gridView.setOnTouchListener(touchListener);
				views.add(gridView);
			}
			emoji_viewPager.setAdapter(new BaseViewPagerAdapter(views));

			pagerHeight = (AppConstants.mScreenWidth * ROW) / COLUMN_NUM;
			pagerParams = emoji_viewPager.getLayoutParams();
			pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			pagerParams.height = pagerHeight;
			emoji_viewPager.setLayoutParams(pagerParams);

			emoji_viewPager.setOnPageChangeListener(new EmojiGridPagePointerListener(this));
			pagerPointer.setViewPager(emoji_viewPager, views.size(), new EmojiAutodyneGestureListener(this, type, ROW));

		}
	}

	// Decrements the number at the end of the string.
	final String reduceNum(String num) {
		// Widens a numeric suffix from the last character leftward and decrements the first
		// non-zero one: "a12" becomes "a11", "a10" skips "0" and becomes "a9". Index 0 is never
		// parsed, so a string of length one or an all-zero suffix such as "a00" comes back
		// unchanged; a non-digit inside a parsed suffix throws NumberFormatException.
		for (int i = num.length() - 1; i > 0; i--) {
			long value = Long.parseLong(num.substring(i));
			if (value != 0L) {
				String prefix = num.substring(0, i);
				num = prefix + (value - 1L);
				break;
			}
		}
		return num;
	}

	/**
	 * Type 1, 2 and 3 map to their folders; any other value keeps the emoji folder.
	 */
	private List<ResourceItem> getAutodyneRes(int type) {
		String path = StorageUtils.DIR_DIYIMAGE_EMOJI;
		switch (type) {
		case 1:
			path = StorageUtils.DIR_DIYIMAGE_CHARTLET;
			break;
		case 2:
			path = StorageUtils.DIR_DIYIMAGE_EMOTICONS;
			break;
		case 3:
			path = StorageUtils.DIR_DIYIMAGE_EMOJI;
			break;
		default:
			break;
		}
		return PhotoUtils.getImagesUrlsFromPath(path);
	}

	public int getHigherHeight() {
		int height;
		if (rowNum == MIN_ROWNUM) {
			height = this.getHeight() + (AppConstants.mScreenWidth * (MAX_ROWNUM - rowNum)) / 4;
		} else
			height = this.getHeight();

		return height;
	}

	/**
	 * Used as the photo path when the camera result carries no data URI.
	 */
	String takePhoto;
	float lastY;

	@Override
	public void onActivityResult(int requestCode, int result, Intent data) {
		// Destination folder follows packageType as in getAutodyneRes; FileNames supplies the file
		// name for this result.
		String path = StorageUtils.DIR_DIYIMAGE_EMOJI;
		String name = FileNames.getFileName();
		switch (packageType) {
		case 1:
			path = StorageUtils.DIR_DIYIMAGE_CHARTLET;
			break;
		case 2:
			path = StorageUtils.DIR_DIYIMAGE_EMOTICONS;
			break;
		case 3:
			path = StorageUtils.DIR_DIYIMAGE_EMOJI;
			break;
		}
		String picturePath = null;
		boolean needDeleted = false;
		// Any other request code leaves picturePath null, so the method returns without changes.
		switch (requestCode) {
		case Constants.RequestCodes.ALBUM_REQUEST:
			// picked image
			if (data != null) {
				Uri selectedImage = data.getData();
				picturePath = PhotoUtils.getUriPath(mContext, selectedImage);

			}
			break;
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST:
			// taken photo, the source file is removed afterwards
			needDeleted = true;
			// With no result data, or data without a URI, the path held in takePhoto is used.
			if (data != null && data.getData() != null) {
				Uri uri = data.getData();
				if (uri != null) {
					picturePath = PhotoUtils.getUriPath(mContext, uri);
				} else {
					Bundle bundle = data.getExtras();
					Bitmap bitmap = (Bitmap) bundle.get("data");
					String insertedUrl = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null,
							null);
					Uri real = Uri.parse(insertedUrl);
					picturePath = PhotoUtils.getUriPath(mContext, real);
				}
			} else {
				picturePath = takePhoto;
			}

			break;
		}

		if (picturePath == null) {
			return;
		}
		// The source is copied to path + name before the exists check below.
		File file = new File(picturePath);
		ZipUtils.copyFile(file.getAbsolutePath(), path + name);

		if (file.exists()) {
			// Two-pass decode: first only the bounds, then with a sample size of the larger side
			// over s, two fifths of the screen width (432 px on a 1080 px screen). A 4000x3000
			// image gives 4000/432 = 9; both sides under 432 give 1, as does a larger side from
			// 432 to 863.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			Bitmap bitmap = BitmapFactory.decodeFile(picturePath, opts);
			int s = (AppConstants.mScreenWidth * 2) / 5;
			int rate;
			if (opts.outHeight >= opts.outWidth) {
				rate = opts.outHeight / s;
			} else {
				rate = opts.outWidth / s;
			}
			if (opts.outHeight < s && opts.outWidth < s) {
				rate = 1;
			}
			opts.inSampleSize = rate;

			opts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(picturePath, opts);
			// The bitmap is turned by the degree from PhotoUtils.readPictureDegree, saved under
			// the same folder and name, and the album pager is then rebuilt from that folder.
			int degree = PhotoUtils.readPictureDegree(file.getAbsolutePath());
			bitmap = PhotoUtils.rotaingImageView(degree, bitmap);
			PhotoUtils.saveBitmap2File(bitmap, path, name);
			initAutodynePager(packageType, rowNum, COLUMNNUM);

			// Only camera photos are deleted, and only after the new image has been saved.
			if (needDeleted) {
				file.delete();
			}
		}

	}

	/**
	 * Lets the next init(type) call request the package list again.
	 */
	public void release() {
		hasInited = false;
	}

}
