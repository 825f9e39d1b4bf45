/*
 * Photo editing screen that takes an image path from the intent, lets the user lay emoji, chartlet
 * and expression bitmaps, text stickers and filters over a preview, then saves the composed
 * preview layout to a file and opens the share screen. The action radio group decides which
 * material panel is visible. The grid views call back into onEmojiChoosed, which adds draggable
 * MatrixImageView children and records each material id in one of four per-type lists. Text goes
 * through the font panel into setChangeColorTextStyle or reFreshEditView and ends in
 * addStickerView, which builds a StickerView from colorBitmap or a snapshot of edit2ImgView,
 * depending on rb_position, isChooseBg and bgColor. Filters run in FilterTask, which replaces
 * editBitmap and the preview image when it finishes.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.ColorAdapter;
import com.hh.loseface.adapter.ColoredFontAdapter;
import com.hh.loseface.adapter.FontListAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.content.EmojiGridView;
import com.hh.loseface.content.EmojiSearchView;
import com.hh.loseface.content.ImageFilterView;
import com.hh.loseface.stickerView.StickerView;
import com.hh.loseface.view.DragImageView;
import com.hh.loseface.view.HorizontalListView;
import com.hh.loseface.view.touchLayout.MatrixImageView;
import com.hh.loseface.widget.EditTextDialog;
import com.hh.loseface.widget.FontChooserDialog;
import com.hh.loseface.widget.UnsavedChangesDialog;
import app.model.ResourceItem;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.Constants;
import app.util.DebugLog;
import app.util.NetworkUtil;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import listener.EmojiSelectListener;
import listener.FilterChangeListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lightbox.android.photoprocessing.PhotoProcessing;
import com.rongc.dmx.R;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.ColoredFont;
import com.torberio.fontsdk.bean.Font;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑活动，包括各种素材,滤镜选择
 */
public class EditPhotoActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener,EmojiSelectListener,FilterChangeListener
		{

	FrameLayout preview_layout;
	DragImageView iv_preview;
	LinearLayout layoutFontView;
	ImageView iv_guide_choose_material;
	private RadioGroup action_radioGroup;
	View emojiModuleLayout;
	EmojiGridView emojiGridView, chartletGridView, emoticonsGridView;
	EmojiSearchView emojiSearchView;

	/**
	 * Path read from the "edit_prepare_path" extra; every later decode (original, compare, filter)
	 * reads this file again.
	 */
	String edit_path;// 图片路径
	/**
	 * Bitmap currently shown in iv_preview: the unfiltered decode, or the result of the last
	 * FilterTask.
	 */
	Bitmap editBitmap;
	private int popHeight;

	private FrameLayout previewParent;

	/**
	 * Ids of placed materials, one list per type code (3, 1, 2, 7); on the next step they are
	 * joined into AppConstants.imageMsgEntity. The same id appears twice if it is placed twice.
	 */
	private List<String> expressIdsList = new ArrayList<String>();
	private List<String> chartletIdsList = new ArrayList<String>();
	private List<String> yanWritingsList = new ArrayList<String>();
	private List<String> writingsList = new ArrayList<String>();

	// 颜色的GridView

	@ViewInject(R.id.gridView_color)
	GridView mGridViewColor;

	// 背景的ListView
	@ViewInject(R.id.horbg_listview)
	private HorizontalListView mListViewBg;

	// 字体列表
	@ViewInject(R.id.lv_common)
	private ListView mLvCommon;

	@ViewInject(R.id.rad_group)
	private RadioGroup mRadioGroup;

	@ViewInject(R.id.rb_color_font)
	private RadioButton mRbColor;

	@ViewInject(R.id.rb_color_font)
	private RadioButton mRbCommon;

	@ViewInject(R.id.tv_bg_font)
	TextView mTvBgFont;

	@ViewInject(R.id.layout_common)
	LinearLayout mLayoutCommon;

	@ViewInject(R.id.edit2ImgView)
	TextView edit2ImgView;



	ColoredFontAdapter colorAdapter;
	ColorAdapter adapter;

	ArrayList<ColoredFont> coloredFonts;
	Font currentCommonFont;
	ColoredFont currentColoredFont;

	/**
	 * Colour picked in the background list; reFreshEditView treats white as "no colour" when it is
	 * used as a background.
	 */
	int bgColor = Color.WHITE;
	Bitmap colorBitmap;

	FontListAdapter fontListAdapter;
	Bitmap mainBitmap;
	/**
	 * The one text sticker currently in edit mode, switched by setCurrentEdit.
	 */
	StickerView mCurrentView; // 编辑状态的StickerView
	List<StickerView> mTextViewList = new ArrayList<StickerView>();
	BitmapFactory.Options options;
	FontChooserDialog fontChooseDialog;
	EditTextDialog dialog;
	/**
	 * When true, bgColor is painted as the text background; when false, it is used as the text
	 * colour.
	 */
	boolean isChooseBg = true; // 是否先进入的背景颜色

	List<String> listColor = new ArrayList<String>();

	List<Font> list;

	private SeekBar seekBar;

	/**
	 * Fallback text for a sticker with an empty string; set to the "click to enter text" prompt
	 * when the font panel opens.
	 */
	String martixStr ="";
	


	Handler handler = new EditPhotoHandler(this);
	private ImageFilterView imageFilterView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ViewUtils.inject must run before initView, because findView uses the injected fields
		// (mListViewBg, mTvBgFont, mRadioGroup and others).
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_img);
		ViewUtils.inject(this);
		initTitleBar(0, R.drawable.back_btn, 0, 0, R.string.next_step);
		edit_path = getIntent().getStringExtra("edit_prepare_path");
		initView();
		options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile only fills the options with the image size and
		// returns null instead of pixels.
		options.inJustDecodeBounds = true;
		editBitmap = BitmapFactory.decodeFile(edit_path, options);
		getPreviewlayoutWH(previewParent, new ImageSizeCallback(this));
		// Empties the shared hot-sell list so that only items chosen in this session are
		// collected.
		AppConstants.resourceEntities.clear();
	}



	private void initView() {
		previewParent = (FrameLayout) findViewById(R.id.preview_parent_layout);
		preview_layout = (FrameLayout) findViewById(R.id.preview_layout);
		iv_preview = (DragImageView) findViewById(R.id.iv_preview);
		iv_guide_choose_material = (ImageView) findViewById(R.id.iv_guide_choose_material);
		emojiModuleLayout = findViewById(R.id.content_module_layout);
		emojiGridView = (EmojiGridView) findViewById(R.id.emojiGridView);
		chartletGridView = (EmojiGridView) findViewById(R.id.chartletGridView);
		emoticonsGridView = (EmojiGridView) findViewById(R.id.emoticonsGridView);
		emojiSearchView = (EmojiSearchView) findViewById(R.id.emojiSearchView);
		imageFilterView =  (ImageFilterView) findViewById(R.id.imageFilterView);
		layoutFontView = (LinearLayout) findViewById(R.id.layout_fontView);
		action_radioGroup = (RadioGroup) findViewById(R.id.action_radioGroup);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		// dialog is created before findView and setListener, so the listeners they install can
		// already use it.
		dialog = new EditTextDialog(this);
		findView();
		setListener();
	}

	private void setListener() {
		// Progress 50 puts the bar at the midpoint of its default 0–100 range.
		seekBar.setProgress(50);
		seekBar.setSelected(true);
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		action_radioGroup.setOnCheckedChangeListener(this);
		iv_preview.setOnTouchListener(new EditTouchListener(this));
		emojiGridView.setEmojiSelectListener(this);
		chartletGridView.setEmojiSelectListener(this);
		emoticonsGridView.setEmojiSelectListener(this);
		emojiSearchView.setEmojiSelectListener(this);
		iv_guide_choose_material.setOnClickListener(new GuideDismissClickListener(this));
		// The material guide overlay is shown only while the setting is still on; opening any
		// panel in onCheckedChanged turns it off.
		if (AppSettings.getGuideEdit()) {
			iv_guide_choose_material
					.setImageResource(R.drawable.guide_choose_material);
			iv_guide_choose_material.setVisibility(View.VISIBLE);
		}
		imageFilterView.setFilterChangerListener(this);

	}





	/**
	 * 0 means colored-font mode: getTextViewBitmap takes colorBitmap and reFreshEditView clears
	 * the background. Any other value makes the sticker a PNG snapshot of edit2ImgView.
	 */
	int rb_position = 0;
	boolean showEditDialog = true;

	@Override
	public void onEmojiChoosed(Bitmap bit,int type,String id,ResourceItem item) {
		// Places a copy of the chosen bitmap as a draggable MatrixImageView and staggers each new
		// one so that items don't stack exactly. Worked example with a 1080 px screen: the limit
		// is 600. offset grows by OFFSET_ONSTEP per item while it is at most 600. After that it
		// resets to one step and y, which is a row counter passed as is, goes up by one.
		Bitmap mbit = Bitmap.createBitmap(bit);
		MatrixImageView imageView = new MatrixImageView(EditPhotoActivity.this,
				mbit);
		preview_layout.addView(imageView);
		if (offset <= AppConstants.mScreenWidth * 5 / 9) {
			offset += Constants.OFFSET_ONSTEP;
		} else {
			offset = Constants.OFFSET_ONSTEP;
			y++;
		}
		imageView.setTranslate(offset, y);
		imageView.setDragListener(dragListener, type, id);
		addToList(type, id);
		// The contains check keeps a hot-sell item from being listed twice when it is placed
		// again.
		if(item.isHotSell()&& !AppConstants.resourceEntities.contains(item)){
			AppConstants.resourceEntities.add(item);
		}
	}

	/**
	 * Type codes 3, 1, 2 and 7 match the four id lists; any other type is placed on the preview
	 * but not recorded.
	 */
	private void addToList(int type, String id) {
		switch (type) {
		case 3:
			expressIdsList.add(id);
			break;

		case 1:
			chartletIdsList.add(id);
			break;
		case 2:
			yanWritingsList.add(id);
			break;
		case 7:
			writingsList.add(id);
			break;
		}
	}
	/**
	 * Mirror of addToList, removing one id from the list that matches the type.
	 */
	final void removeFromList(int type, String id){
		switch (type) {
		case 3:
			StringUtils.removeFromList(expressIdsList, id);
			break;

		case 1:
			StringUtils.removeFromList(chartletIdsList, id);
			break;
		case 2:
			StringUtils.removeFromList(yanWritingsList, id);
			break;
		case 7:
			StringUtils.removeFromList(writingsList, id);
			break;
		}
	
	}

	private int y = 0;
	private int offset =0;
	private void setImageMsgs() {
		// Each list is flattened with StringUtils.list2String into the shared message entity read
		// by later screens.
		AppConstants.imageMsgEntity.expressIds = StringUtils
				.list2String(expressIdsList);
		AppConstants.imageMsgEntity.chartletIds = StringUtils
				.list2String(chartletIdsList);
		AppConstants.imageMsgEntity.yanWritings = StringUtils
				.list2String(yanWritingsList);
		AppConstants.imageMsgEntity.writings = StringUtils
				.list2String(writingsList);

	}



	@Override
	public void showSearch(boolean isShown, int type) {

		switch (type) {
		case 3:
			popHeight = emojiGridView.getHigherHeight();
			break;

		case 1:
			popHeight = chartletGridView.getHigherHeight();
			break;
		case 2:
			popHeight = emoticonsGridView.getHigherHeight();
			break;

		}
		emojiSearchView.setHeight(popHeight);
		emojiSearchView.init(type);
		emojiSearchView.setOnSearchBackListener(new EmojiSearchBackListener(this,type));
		showAndDismiss(emojiSearchView, emojiGridView, chartletGridView,
				emoticonsGridView);
	}



	private int currentPackageType;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null || requestCode == Constants.RequestCodes.TAKE_PHOTO_REQUEST) {
			if (requestCode == Constants.RequestCodes.TAKE_PHOTO_REQUEST || requestCode == Constants.RequestCodes.ALBUM_REQUEST) {
				switch (currentPackageType) {
				case 1:
					chartletGridView.onActivityResult(requestCode, resultCode,
							data);
					break;
				case 2:
					emoticonsGridView.onActivityResult(requestCode,
							resultCode, data);
					break;
				case 3:
					emojiGridView.onActivityResult(requestCode, resultCode,
							data);
					break;
				}

			}
		

		}

	}

	/**
	 * 标题栏左边的按钮
	 * 
	 * @param leftButton
	 */
	@Override
	public void topLeftClick(View leftButton) {
		exitEdit();
	}

	@Override
	public void onBackPressed() {
		exitEdit();

	}

	/**
	 * 标题栏右边按钮
	 * 
	 * @param rightButton
	 */
	@Override
	public void topRightClick(View rightButton) {
		// 进入下一界面
		clearEditModel(true);
		view2File = PhotoUtils.saveView2File(preview_layout,
				"saveshareimage.jpg");
		Intent intent = new Intent(this, SharePreviewActivity.class);
		intent.putExtra("share_save_path", view2File);
		ActivityUtils.start(this, intent);
		setImageMsgs();
	}
	/**
	 * Raised by clearEditModel around clearCheck, because clearCheck fires onCheckedChanged with
	 * id -1 and must not reopen a panel.
	 */
	private boolean isClearCheck = false;
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkeId) {

		if (radioGroup == action_radioGroup) {
			if(!isClearCheck){
				// Every panel except filters needs the network; without it only a toast is shown
				// and no panel changes.
				if (checkeId == R.id.filter_image_radio
						|| NetworkUtil.isNetworkAvailable(this))
				{

					emojiSearchView.setVisibility(View.GONE);
					switch (checkeId) {
					case R.id.emoji_radio:
						iv_guide_choose_material.setVisibility(View.GONE);
						AppSettings.setGuideEdit(false);
						// currentPackageType records which grid later camera and album results are
						// routed to in onActivityResult.
						currentPackageType = 3;
						showAndDismiss(emojiGridView, chartletGridView, layoutFontView, emoticonsGridView,imageFilterView);
						emojiGridView.init(currentPackageType);
						break;

					case R.id.chartlet_radio:
						iv_guide_choose_material.setVisibility(View.GONE);
						AppSettings.setGuideEdit(false);

						currentPackageType = 1;
						showAndDismiss(chartletGridView, emojiGridView, layoutFontView, emoticonsGridView, imageFilterView);
						chartletGridView.init(1);
						break;

					case R.id.font_radio:

						iv_guide_choose_material.setVisibility(View.GONE);
						AppSettings.setGuideEdit(false);
						

						// Checking this button puts the font panel in colored-font mode.
						mRbColor.setChecked(true);
						
						// A placeholder text sticker is built only when the panel opens, not when
						// it is selected while already visible.
						if(layoutFontView.getVisibility()!=View.VISIBLE){
							martixStr ="点击输入文字";
							setChangeColorTextStyle(martixStr);
						}
					showAndDismiss(layoutFontView, chartletGridView, emojiGridView, emoticonsGridView,imageFilterView);
						break;

					case R.id.emoji_icon_radio:
						iv_guide_choose_material.setVisibility(View.GONE);
						AppSettings.setGuideEdit(false);
						currentPackageType = 2;
						showAndDismiss(emoticonsGridView, emojiGridView, layoutFontView,chartletGridView,imageFilterView);
						emoticonsGridView.init(2);
						break;
						
					case R.id.filter_image_radio:
					
						iv_guide_choose_material.setVisibility(View.GONE);
						AppSettings.setGuideEdit(false);
						showAndDismiss(imageFilterView, emoticonsGridView, layoutFontView,emojiGridView,chartletGridView);
						imageFilterView.init();
						break;
					

					}
				} else {
					ToastUtils.showShort("网络不可用，无法使用最新素材");
				}
				
			}

		}

	}

	

	@Override
	public void onPause() {
		super.onPause();
		// Clears the image cache, then drops the panel view references and looks them up again
		// from the layout.
		imageLoader.clearMemoryCache();
		emojiGridView = null;
		chartletGridView = null;
		emoticonsGridView = null;
		emojiSearchView = null;
		imageFilterView = null;
		System.gc();
		emojiGridView = (EmojiGridView) findViewById(R.id.emojiGridView);
		chartletGridView = (EmojiGridView) findViewById(R.id.chartletGridView);
		emoticonsGridView = (EmojiGridView) findViewById(R.id.emoticonsGridView);
		emojiSearchView = (EmojiSearchView) findViewById(R.id.emojiSearchView);
		imageFilterView =  (ImageFilterView) findViewById(R.id.imageFilterView);
	}

	

	private String view2File;



	@Override
	public void onClick(View view) {
		view.getId();

	}



	/**
	 * Leaves editing mode: clears the panel radio selection, shows only the radio group (the first
	 * argument is the view to show, as in the other calls) and resets the stagger offset to one
	 * step. With isOK, every MatrixImageView and StickerView child leaves edit mode so no handles
	 * are drawn.
	 */
	final void clearEditModel(boolean isOK) {
		isClearCheck=true;
		offset = Constants.OFFSET_ONSTEP;
		action_radioGroup.clearCheck();
		showAndDismiss(action_radioGroup, emojiGridView, chartletGridView,
				layoutFontView, emoticonsGridView, emojiSearchView,imageFilterView);
		if (isOK) {
			for (int i = 0; i < preview_layout.getChildCount(); i++) {
				if (preview_layout
						.getChildAt(i) instanceof MatrixImageView) {
					((MatrixImageView) preview_layout
							.getChildAt(i)).clearEdit();
				}else if(preview_layout
						.getChildAt(i) instanceof StickerView){
					((StickerView)preview_layout.getChildAt(i)).setInEdit(false);
				}
			}

	

		}
		isClearCheck=false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the preview bitmap only if it exists and has not already been recycled, then
		// releases the filter view's resources.
		if (editBitmap != null && !editBitmap.isRecycled()) { 
			editBitmap.recycle();
			editBitmap = null;
		}
		if(imageFilterView!=null){
			imageFilterView.release();
		}
	}

	private void exitEdit() {
		// The callback is given the dialog itself so it can act on the dialog after the user
		// answers.
		final UnsavedChangesDialog dialog = new UnsavedChangesDialog(this);
		dialog.setOnCheckedListener(new ExitEditDialogCallback(this, dialog));
	}

	/**
	 * Shared drag listener handed to each MatrixImageView created in onEmojiChoosed.
	 */
	private MatrixImageView.TouchListener dragListener = new MatrixTouchListener(
			this);

/**
 * 处理滤镜编辑
 * */
private FilterTask sFilterTask;
/**
 * -1 means no filter is selected; conparePressed does nothing in that state.
 */
private int currentFilterPos = -1;

private void showFilterProgressDialog() {

}

private void hideProgressDialog() {

}


@Override
public void onResume() {
	// Points a surviving filter task at the new activity instance before super.onResume;
	// reattachActivity shows the progress dialog again if the task is still running.
	if (sFilterTask != null) {
		sFilterTask.reattachActivity(this);
	}
	super.onResume();
}



/**
 * Runs PhotoProcessing.filterPhoto off the UI thread with the filter index as its only parameter.
 * It holds the activity weakly, so each step checks for null and skips its work once the activity
 * is gone.
 */
private class FilterTask extends AsyncTask<Integer, Void, Bitmap> {
	
	WeakReference<EditPhotoActivity> mActivityRef;
	
	public FilterTask(EditPhotoActivity activity) {
		mActivityRef = new WeakReference<EditPhotoActivity>(activity);
	}
	
	public void reattachActivity(EditPhotoActivity activity) {
		mActivityRef = new WeakReference<EditPhotoActivity>(activity);
		if (getStatus().equals(Status.RUNNING)) {
			activity.showFilterProgressDialog();
		}
	}
	
	/**
	 * Returns null when no reference is set or the activity has been collected.
	 */
	private EditPhotoActivity getActivity() {
		return mActivityRef == null ? null : mActivityRef.get();
	}
	
	@Override
	protected Bitmap doInBackground(Integer... params) {
		EditPhotoActivity activity = getActivity();
		Bitmap bitmap=null;
		editBitmap = BitmapFactory.decodeFile(edit_path,options);
		if (activity != null) {
			int type = params[0].intValue();
			// params[0] is the filter position passed to execute.
			bitmap= PhotoProcessing.filterPhoto(activity.editBitmap, type);
		}
		
		return bitmap;
	}
	
	@Override
	protected void onPreExecute() {
		EditPhotoActivity activity = getActivity();
		if (activity != null) {
			activity.showFilterProgressDialog();
		}
	}
	
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		EditPhotoActivity activity = getActivity();
		if (activity != null) {
				// Replaces the shown bitmap with the filtered one, so later steps work on the
				// filtered result.
				activity.editBitmap = bitmap;
				activity.iv_preview.setImageBitmap(bitmap);
				activity.hideProgressDialog();
		}
	}
}

@Override
public void onItemClick(int pos) {
	currentFilterPos = pos;
	sFilterTask = new FilterTask(this);
	sFilterTask.execute(pos);
	imageFilterView.setCurrentPos(currentFilterPos);
}

@Override
public void originalChoosed() {
	currentFilterPos = -1;
	editBitmap = BitmapFactory.decodeFile(edit_path,options);
	iv_preview.setImageBitmap(editBitmap);
	imageFilterView.setCurrentPos(currentFilterPos);

}


@Override
public void conparePressed(boolean isPresse) {
	if(currentFilterPos>=0){
		if(isPresse){
			editBitmap = BitmapFactory.decodeFile(edit_path,options);
			iv_preview.setImageBitmap(editBitmap);
		}else{
			sFilterTask = new FilterTask(this);
			sFilterTask.execute(currentFilterPos);
		}
	}

}

private void findView() {

	// Ten entries give the background ColorAdapter ten cells.
	for (int i = 0; i < 10; i++) {
		listColor.add("");
	}
	adapter = new ColorAdapter(this, listColor);
	mListViewBg.setAdapter(adapter);
	mListViewBg.setOnItemClickListener(new BgColorItemClickListener(this));
	mTvBgFont.setOnClickListener(new BgToggleClickListener(this));
	setColorFont();
	setCommonFont();
	mRadioGroup.setOnCheckedChangeListener(new FontTypeCheckedListener(this));
}




public List<Font> getFontList() {
	return list;
}

/**
 * Loads colored fonts for language "zh" from FontCenter into colorAdapter, which the callback
 * fills; the plain font list uses "cn".
 */
public void setColorFont() {
	colorAdapter = new ColoredFontAdapter(this);
	mGridViewColor.setAdapter(colorAdapter);
	FontCenter.getInstance().getColoredFonts(new ColoredFontCallBack(this),
			"zh");
	mGridViewColor.setOnItemClickListener(new ColoredFontItemClickListener(this));
}

/**
 * Returns the last sticker in mTextViewList whose edit status is on, or null if none or the list
 * is empty. Example: with three stickers where the second and third are in edit, the third is
 * returned.
 */
final StickerView getView() {
	StickerView stickerView = null;
	for (int i = 0; i < mTextViewList.size(); i++) {
		stickerView = mTextViewList.get(i).getEditStatus() ? mTextViewList
				.get(i) : stickerView;
	}
	return stickerView;
}

private void setCommonFont() {
	fontListAdapter = new FontListAdapter(this);
	mLvCommon.setAdapter(fontListAdapter);
	FontCenter.getInstance().getAllFontListByLanguage(
			new FontListCallBack(this), "cn");
	mLvCommon.setOnItemClickListener(new CommonFontItemClickListener(this));
}

/**
 * A null font does nothing. If the font file is already local, it becomes edit2ImgView's typeface
 * and the sticker is rebuilt at once. A typeface that fails to load is only printed, and the
 * rebuild still runs with the old typeface. Otherwise FontCenter fetches it with preview text "预览"
 * and CloudFontLoadCallBack takes over.
 */
final void setCurrentTypeFace(Font font, final StickerView stickerView) {
	if (font != null) {
		File file = new File(font.getZhLocalPath());
		if (file.exists()) {
			Typeface typeface;
			try {

				typeface = Typeface.createFromFile(new File(font
						.getZhLocalPath()));
				edit2ImgView.setTypeface(typeface);
			} catch (Exception e) {
				e.printStackTrace();
			}
			reFreshEditView(stickerView);

		} else {
			FontCenter.getInstance().getTypeface(font, "预览",
					new CloudFontLoadCallBack(this, stickerView));
		}
	}
}

/**
 * Styles edit2ImgView and swaps the given sticker for a new one made from it. The text comes from
 * the sticker, or martixStr if that text is empty. Styling: rb_position 0 gives a transparent
 * background. With isChooseBg, bgColor is the background and white counts as transparent.
 * Otherwise bgColor is the text colour. With a null sticker only the styling is applied.
 */
final void reFreshEditView(StickerView stickerView) {
	
	if(stickerView!=null ){
		String str = stickerView.getStickerViewStr();
		if(StringUtils.isEmpty(str)){
			str = martixStr;
		}
		edit2ImgView.setText(str);
		
	}
	if (rb_position == 0) {
		edit2ImgView.setBackgroundColor(0);
	} else if (isChooseBg) {
		if (bgColor == Color.WHITE) {
			edit2ImgView.setBackgroundColor(0);
		} else {
			edit2ImgView.setBackgroundColor(bgColor);
		}
	} else {
		if (bgColor == Color.WHITE) {
			edit2ImgView.setTextColor(Color.WHITE);
		} else {
			edit2ImgView.setTextColor(bgColor);
		}
	}
	if (stickerView != null) {
		// The old sticker leaves both the list and the layout before the replacement is added, so
		// getView and the preview never hold both.
		mTextViewList.remove(stickerView);
		preview_layout.removeView(stickerView);
		addStickerView(edit2ImgView.getText().toString());
	}
}

/**
 * Same styling and replacement, but with text passed in; the text is set only when there is a
 * sticker to replace.
 */
final void reFreshEditView(StickerView stickerView, String str) {
	
	if(stickerView!=null ){
		edit2ImgView.setText(str);
		
	}
	if (rb_position == 0) {
		edit2ImgView.setBackgroundColor(0);
	} else if (isChooseBg) {
		if (bgColor == Color.WHITE) {
			edit2ImgView.setBackgroundColor(0);
		} else {
			edit2ImgView.setBackgroundColor(bgColor);
		}
	} else {
		if (bgColor == Color.WHITE) {
			edit2ImgView.setTextColor(Color.WHITE);
		} else {
			edit2ImgView.setTextColor(bgColor);
		}
	}
	if (stickerView != null) {
		mTextViewList.remove(stickerView);
		preview_layout.removeView(stickerView);
		addStickerView(edit2ImgView.getText().toString());
	}
}

/**
 * Asks FontCenter to render str at size 15 in currentColoredFont; the callback is given str to
 * build the sticker.
 */
public void setChangeColorTextStyle(String str) {
	DebugLog.i("setBitMapStr" + str);
	FontCenter.getInstance().getHorizontalColoredFontImage(currentColoredFont,
			str, 15, new ColoredBitmapCallBack(this,str));
}

/**
 * Same rendering, but the callback also gets the sticker to replace.
 */
public void setChangeColorTextStyle(String str,final StickerView stickerView) {
	DebugLog.i("setBitMapStr" + str);
	FontCenter.getInstance().getHorizontalColoredFontImage(currentColoredFont,
			str, 15, new ColorTextCallback(this,str,stickerView));
}

/**
 * Builds a sticker only if a text bitmap is available (colorBitmap may still be null in colored
 * mode). It is added to the layout and to mTextViewList and becomes the one sticker in edit mode.
 */
final void addStickerView(final String str) {
	Bitmap b = getTextViewBitmap();
	if (b != null ) {

		StickerView stickerView;

		stickerView = new StickerView(this);
		stickerView.setStickerViewStr(str);
		stickerView.setBitmap(b);
		stickerView.setOperationListener(new EditStickerListener(this, stickerView));
		preview_layout.addView(stickerView);
		mTextViewList.add(stickerView);
		setCurrentEdit(stickerView);

	}
}

/**
 * Takes edit mode off the previous sticker before turning it on for the new one.
 */
private void setCurrentEdit(StickerView stickerView) {
	if (mCurrentView != null) {
		mCurrentView.setInEdit(false);
	}
	mCurrentView = stickerView;
	mCurrentView.setInEdit(true);

}

/**
 * In colored mode, returns colorBitmap. Otherwise edit2ImgView is saved as PNG data under the name
 * "savefontimage.jpg" and decoded again from StorageUtils.DIR_RESOURCE. mainBitmap keeps the
 * result either way.
 */
private Bitmap getTextViewBitmap() {
	if (rb_position == 0) {
		mainBitmap = colorBitmap;
	} else {
		PhotoUtils.saveView2File(edit2ImgView, "savefontimage.jpg",Bitmap.CompressFormat.PNG);
		mainBitmap = BitmapFactory.decodeFile(StorageUtils.DIR_RESOURCE
				+ "savefontimage.jpg");
	}
	return mainBitmap;
}


}
