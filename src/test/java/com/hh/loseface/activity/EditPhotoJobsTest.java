/*
 * Robolectric tests, run in native graphics mode, for EditPhotoActivity's emoji packs, sticker
 * search, own album, fonts, text stickers, filters and leave prompt. prepare resets the shared
 * AppConstants and the login, and editor writes a 40x30 red JPEG and opens the editor on its path.
 * Tests switch tabs, tap cells found through views, cells and text, and then check the sticker
 * views in preview_layout, pixels of the shown bitmap, backend.state and files on disk. Native
 * graphics lets bitmaps, pixel reads and text measurement go through real rendering, and several
 * assertions depend on that. The static helpers are package-visible for reuse.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.rongc.dmx.R;

import app.AppRun;
import app.util.LoginManager;
import app.util.StorageUtils;
import backend.Backend;

/** The photo editing jobs and the text sticker's gestures, in EditPhotoActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class EditPhotoJobsTest {

	/**
	 * Set by prepare before each test.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = prepare();
	}

	/** The seeded backend, nobody logged in, a new picture from the album. */
	static Backend prepare() {
		Backend backend = AppRun.backend();
		LoginManager.getinstance().setLogin(false, null, -1);
		// imageMsgEntity and resourceEntities are static, so they are replaced and cleared here to
		// keep one test's picture and resources from carrying into the next.
		com.hh.loseface.AppConstants.imageMsgEntity = new app.model.ImageMessage();
		com.hh.loseface.AppConstants.imageMsgEntity.type = "4";
		com.hh.loseface.AppConstants.resourceEntities.clear();
		return backend;
	}

	/** Opens the editor as the album does, on a 40x30 red picture. */
	static EditPhotoActivity editor() throws Exception {
		// The directory may not exist yet in a fresh sandbox, hence mkdirs; the own-album test
		// reuses this same file as its gallery pick.
		File f = new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg");
		f.getParentFile().mkdirs();
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// A plain red fill lets the filter test tell the original (red above 200, green below 50)
		// from a grey result.
		b.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditPhotoActivity.class);
		intent.putExtra("edit_prepare_path", f.getAbsolutePath());
		EditPhotoActivity edit = AppRun.open(EditPhotoActivity.class, intent);
		// Idles the main looper so work posted while the editor was created has run before the
		// test looks at it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return edit;
	}

	/** The views of a type under root, in layout order. */
	static <T> java.util.List<T> views(View root, Class<T> type) {
		// Depth-first and in pre-order: the root comes before its children, and children follow in
		// child order. Only attached children are visited, never adapter items that are not laid
		// out.
		java.util.List<T> out = new java.util.ArrayList<T>();
		if (type.isInstance(root)) {
			out.add(type.cast(root));
		}
		if (root instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				out.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
			}
		}
		return out;
	}

	/** The cells of the first page of a sticker grid (a ViewPager of GridViews). */
	static java.util.List<View> cells(View grid) {
		// Idles first so the adapters have laid out their children; the first GridView found in
		// pre-order is the pager's first page, and get(0) throws if none exists.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		android.widget.GridView page = views(grid, android.widget.GridView.class).get(0);
		java.util.List<View> out = new java.util.ArrayList<View>();
		// Only laid-out children are returned, so the count is the number of cells that are
		// actually built.
		for (int i = 0; i < page.getChildCount(); i++) {
			out.add(page.getChildAt(i));
		}
		return out;
	}

	@Test
	public void anEmojiFromAPackGoesOntoThePhotoAndTheSponsorLinkOpens() throws Exception {
		// The emoji tab's first page has 2 cells, and tapping the second puts one MatrixImageView
		// on the photo.
		EditPhotoActivity edit = editor();
		AppRun.tap(edit.findViewById(R.id.emoji_radio));
		AppRun.settle();
		java.util.List<View> items = cells(edit.emojiGridView);
		assertEquals(2, items.size());
		AppRun.settle();
		AppRun.tapPicture(items.get(1));
		assertEquals(1, views(edit.preview_layout, com.hh.loseface.view.touchLayout.MatrixImageView.class).size());
		((android.widget.AdapterView<?>) edit.emojiGridView.findViewById(R.id.emoji_horListView)).performItemClick(null, 3, 0);
		AppRun.settle();
		assertTrue(AppRun.texts(edit).contains("来自熊猫商店"));
		AppRun.tap(edit.findViewById(R.id.tv_from));
		AppRun.settle();
		Intent web = shadowOf(edit).getNextStartedActivity();
		assertEquals(backend.url() + "/files/shop.html", web.getStringExtra("urlData"));
		assertEquals("1", backend.state.find("packages", "id", "2").get("clicks").getAsString());
	}

	/** The text view showing the text under root (built through its list adapters if need be). */
	static android.widget.TextView text(View root, String text) {
		// First looks among the laid-out views.
		for (android.widget.TextView t : views(root, android.widget.TextView.class)) {
			if (text.equals(t.getText().toString())) {
				return t;
			}
		}
		// Then builds every adapter row with getView(i, null, list), so rows that are not on
		// screen are found too; a view found this way is a freshly built row, not one of the
		// list's children.
		for (android.widget.ListView list : views(root, android.widget.ListView.class)) {
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				for (android.widget.TextView t : views(list.getAdapter().getView(i, null, list), android.widget.TextView.class)) {
					if (text.equals(t.getText().toString())) {
						return t;
					}
				}
			}
		}
		return null;
	}

	@Test
	public void stickersAreFoundByALabelAndByTheHotWord() throws Exception {
		EditPhotoActivity edit = editor();
		AppRun.tap(edit.findViewById(R.id.emoji_radio));
		AppRun.settle();
		((android.widget.AdapterView<?>) edit.emojiGridView.findViewById(R.id.emoji_horListView)).performItemClick(null, 0, 0);
		AppRun.settle();
		assertEquals(View.VISIBLE, edit.emojiSearchView.getVisibility());
		android.widget.EditText box = (android.widget.EditText) edit.emojiSearchView.findViewById(R.id.edit_search);
		assertEquals("24小时热搜   开心", box.getHint().toString());
		// The label search finds 4 stickers.
		AppRun.tap(text(edit.emojiSearchView, "猫"));
		AppRun.settle();
		assertEquals(4, cells(edit.emojiSearchView).size());
		AppRun.tap(edit.emojiSearchView.findViewById(R.id.iv_back));
		// Enter with an empty box searches the hot word from the hint: 2 results, and that word's
		// counter in the backend stands at 3.
		box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		AppRun.settle();
		java.util.List<View> found = cells(edit.emojiSearchView);
		assertEquals(2, found.size());
		assertEquals(3, backend.state.data.getAsJsonObject("hotWords").get("开心").getAsInt());
		// A search result goes onto the photo like a pack cell does.
		AppRun.tapPicture(found.get(0));
		assertEquals(1, views(edit.preview_layout, com.hh.loseface.view.touchLayout.MatrixImageView.class).size());
	}

	@Test
	public void aGalleryPictureJoinsTheOwnAlbumIsUsedAndDeleted() throws Exception {
		// Pack 1 is the user's own album, holding one cell, which opens the picture source dialog.
		EditPhotoActivity edit = editor();
		AppRun.tap(edit.findViewById(R.id.emoji_radio));
		AppRun.settle();
		((android.widget.AdapterView<?>) edit.emojiGridView.findViewById(R.id.emoji_horListView)).performItemClick(null, 1, 0);
		java.util.List<View> album = cells(edit.emojiGridView);
		assertEquals(1, album.size());
		AppRun.tapPicture(album.get(0));
		AppRun.tap(text(AppRun.shown(com.hh.loseface.widget.PhotoSourceDialog.class).getWindow().getDecorView(), "从相册中选择"));
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The editor's own picture is returned as the gallery choice.
		File picture = new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg");
		shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
		album = cells(edit.emojiGridView);
		// The album now has 2 cells, and the picture is copied as the only file in
		// DIR_DIYIMAGE_EMOJI.
		assertEquals(2, album.size());
		assertEquals(1, new File(StorageUtils.DIR_DIYIMAGE_EMOJI).list().length);
		AppRun.settle();
		// The added picture is cell 0, and tapping it puts one sticker on the photo.
		AppRun.tapPicture(album.get(0));
		assertEquals(1, views(edit.preview_layout, com.hh.loseface.view.touchLayout.MatrixImageView.class).size());
		// A long press opens a popup, and its tv_nosee_user entry deletes the picture, leaving 1
		// cell and an empty directory.
		album.get(0).performLongClick();
		AppRun.settle();
		android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		AppRun.tap(popup.getContentView().findViewById(R.id.tv_nosee_user));
		assertEquals(1, cells(edit.emojiGridView).size());
		assertEquals(0, new File(StorageUtils.DIR_DIYIMAGE_EMOJI).list().length);
	}

	static java.util.List<com.hh.loseface.stickerView.StickerView> stickers(EditPhotoActivity edit) {
		return views(edit.preview_layout, com.hh.loseface.stickerView.StickerView.class);
	}

	/** Touches the view with one finger: down at (x0,y0), moved to (x1,y1), up. */
	static void drag(View v, float x0, float y0, float x1, float y1) {
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void textIsWrittenOnThePhotoInADownloadedFont() throws Exception {
		// The font tab puts one text sticker on the photo before any text is typed.
		EditPhotoActivity edit = editor();
		AppRun.tap(edit.findViewById(R.id.font_radio));
		AppRun.settle();
		assertEquals(1, stickers(edit).size());
		AppRun.tap(edit.findViewById(R.id.rb_common_font));
		android.widget.ListView fonts = (android.widget.ListView) edit.findViewById(R.id.lv_common);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View row = fonts.getChildAt(0);
		assertEquals("秀丽手写", ((android.widget.TextView) row.findViewById(R.id.font_name)).getText().toString());
		// a thumbnail that comes after its row was rebound to another font leaves the row as it is
		View reused = edit.fontListAdapter.getView(1, null, fonts);
		thumbnails();
		com.torberio.fontsdk.bean.Font first = (com.torberio.fontsdk.bean.Font) edit.fontListAdapter.getItem(0);
		// With font 0's thumbnail gone from disk, binding the view to position 0 leaves it waiting
		// for a thumbnail; rebinding it to position 1 then happens before that wait ends.
		new File(first.getThumbnailLocalPath()).delete();
		edit.fontListAdapter.getView(0, reused, fonts);
		edit.fontListAdapter.getView(1, reused, fonts);
		thumbnails();
		String second = ((com.torberio.fontsdk.bean.Font) edit.fontListAdapter.getItem(1)).getFontName();
		assertEquals(second, ((android.widget.TextView) reused.findViewById(R.id.font_name)).getText().toString());
		// Tapping the first row's button downloads the font; after settling the row shows the
		// downloaded state.
		AppRun.tap(row.findViewById(R.id.button));
		AppRun.settle();
		row = fonts.getChildAt(0);
		assertEquals("已下载，可使用", ((android.widget.TextView) row.findViewById(R.id.tv_download_state)).getText().toString());
		fonts.performItemClick(row, 0, 0);
		AppRun.settle();
		com.hh.loseface.stickerView.StickerView sticker = stickers(edit).get(0);
		// A tap at the sticker's centre opens the text input dialog.
		drag(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
		com.hh.loseface.widget.EditTextDialog dialog = AppRun.shown(com.hh.loseface.widget.EditTextDialog.class);
		((android.widget.EditText) dialog.findViewById(R.id.et_input)).setText("Hello");
		AppRun.settle();
		AppRun.tap(dialog.findViewById(R.id.iv_sure));
		assertEquals("Hello", stickers(edit).get(0).getStickerViewStr());
		// the sticker is the text drawn in the downloaded font
		android.graphics.Paint font = new android.graphics.Paint();
		font.setTextSize(edit.edit2ImgView.getTextSize());
		// The width with the default typeface at the same size, which the downloaded font has to
		// beat by more than 5 pixels.
		float plain = font.measureText("Hello");
		font.setTypeface(android.graphics.Typeface.createFromFile(edit.getFontList().get(0).getZhLocalPath()));
		// The editor's paint uses the downloaded typeface: the widths agree to within 0.01.
		assertEquals(font.measureText("Hello"), edit.edit2ImgView.getPaint().measureText("Hello"), 0.01);
		assertTrue(font.measureText("Hello") > plain + 5);
		// The editor saves the rendered text as savefontimage.jpg; it is as wide as the text view
		// and wider than the text alone.
		Bitmap text = android.graphics.BitmapFactory.decodeFile(StorageUtils.DIR_RESOURCE + "savefontimage.jpg");
		assertEquals(edit.edit2ImgView.getWidth(), text.getWidth());
		assertTrue(text.getWidth() > font.measureText("Hello"));
	}

	/** Waits for the font list's thumbnail downloads and their replies. */
	private static void thumbnails() throws InterruptedException {
		// Joins every live thread whose class is named ThumbnailLoadThread; threads that start
		// after this snapshot is taken are not waited for.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getSimpleName().equals("ThumbnailLoadThread")) {
				t.join();
			}
		}
		// Settles afterwards so the replies the threads posted to the main thread are handled.
		AppRun.settle();
	}

	/** The colour in the middle of the photo that the editor shows. */
	static int shownPixel(EditPhotoActivity edit) {
		// Assumes the preview holds a BitmapDrawable and samples its centre pixel; for the 40x30
		// picture that is (20, 15).
		Bitmap b = ((android.graphics.drawable.BitmapDrawable) edit.iv_preview.getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	static boolean grey(int c) {
		// Equal red, green and blue channels; the red picture fails this, and a filter that drains
		// colour passes it.
		return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
	}

	@Test
	public void aFilterIsAppliedComparedAndTakenBack() throws Exception {
		EditPhotoActivity edit = editor();
		// Before any filter, the centre is red.
		assertTrue(Color.red(shownPixel(edit)) > 200 && Color.green(shownPixel(edit)) < 50);
		AppRun.tap(edit.findViewById(R.id.filter_image_radio));
		((android.widget.AdapterView<?>) edit.findViewById(R.id.horizontalListView)).performItemClick(null, 6, 6);
		AppRun.settle();
		assertTrue(grey(shownPixel(edit)));
		View compare = edit.findViewById(R.id.tv_compare);
		// While tv_compare is held down, the original shows again; releasing it brings back the
		// filtered picture.
		compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(grey(shownPixel(edit)));
		compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		AppRun.settle();
		assertTrue(grey(shownPixel(edit)));
		// tv_src takes the filter back, leaving the red original.
		AppRun.tap(edit.findViewById(R.id.tv_src));
		assertFalse(grey(shownPixel(edit)));
	}

	/** The editor with an emoji from the first pack on the photo. */
	static EditPhotoActivity edited() throws Exception {
		// Pack 0's first cell is tapped, which marks the photo as changed.
		EditPhotoActivity edit = editor();
		AppRun.tap(edit.findViewById(R.id.emoji_radio));
		AppRun.settle();
		AppRun.tapPicture(cells(edit.emojiGridView).get(0));
		return edit;
	}

	@Test
	public void leavingTheEditorAsksAboutUnsavedChanges() throws Exception {
		EditPhotoActivity edit = edited();
		// Back press with an unsaved sticker shows UnsavedChangesDialog.
		edit.onBackPressed();
		AppRun.settle();
		com.hh.loseface.widget.UnsavedChangesDialog ask = AppRun.shown(com.hh.loseface.widget.UnsavedChangesDialog.class);
		// The left button closes the dialog and keeps the editor open.
		AppRun.tap(ask.findViewById(R.id.tv_left_btn));
		assertFalse(ask.isShowing() || edit.isFinishing());
		// The title bar's back area asks the same question, and its right button leaves the
		// editor.
		AppRun.tap(edit.findViewById(R.id.left_layout));
		AppRun.tap(AppRun.shown(com.hh.loseface.widget.UnsavedChangesDialog.class).findViewById(R.id.tv_right_btn));
		assertTrue(edit.isFinishing());
	}

	/** Where the sticker's picture shows in its view (out of edit, without frame and buttons). */
	static android.graphics.Rect shownAt(com.hh.loseface.stickerView.StickerView sticker) {
		// Edit mode is switched off while drawing so the frame and buttons are left out, then set
		// back to what it was.
		boolean inEdit = sticker.getEditStatus();
		sticker.setInEdit(false);
		Bitmap b = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
		sticker.draw(new android.graphics.Canvas(b));
		sticker.setInEdit(inEdit);
		// Starts inverted so the first opaque pixel sets left and top. If nothing is drawn, left
		// and top stay at width and height and right and bottom stay at 0.
		android.graphics.Rect r = new android.graphics.Rect(b.getWidth(), b.getHeight(), 0, 0);
		// A single index walks the pixels row by row: with a width of 100, i = 250 is pixel (50,
		// 2).
		for (int i = 0; i < b.getWidth() * b.getHeight(); i++) {
			if (Color.alpha(b.getPixel(i % b.getWidth(), i / b.getWidth())) > 0) {
				r.union(i % b.getWidth(), i / b.getWidth());
			}
		}
		return r;
	}

	@Test
	public void aTextStickerIsDraggedScaledTurnedAndDeleted() throws Exception {
		EditPhotoActivity edit = editor();
		AppRun.tap(edit.findViewById(R.id.font_radio));
		AppRun.settle();
		com.hh.loseface.stickerView.StickerView sticker = stickers(edit).get(0);
		// Each gesture is measured against the box taken just before it.
		android.graphics.Rect at = shownAt(sticker);
		drag(sticker, at.centerX(), at.centerY(), at.centerX() - 10, at.centerY() + 10);
		android.graphics.Rect moved = shownAt(sticker);
		// Dragging the centre by (-10, +10) moves the drawn picture 10 pixels left and 10 down.
		assertEquals(at.left - 10, moved.left);
		assertEquals(at.top + 10, moved.top);
		// the bottom-right handle pushed halfway to the centre halves the sticker
		drag(sticker, moved.right, moved.bottom, (moved.right + moved.centerX()) / 2, (moved.bottom + moved.centerY()) / 2);
		android.graphics.Rect scaled = shownAt(sticker);
		// Scaling is checked to within 3 pixels and the centre to within 2, since the redrawn
		// edges round.
		assertEquals(moved.width() / 2, scaled.width(), 3);
		assertEquals(moved.centerX(), scaled.centerX(), 2);
		// turned a quarter round the centre, it stands upright
		drag(sticker, scaled.right, scaled.bottom, scaled.centerX() - (scaled.bottom - scaled.centerY()), scaled.centerY() + (scaled.right - scaled.centerX()));
		android.graphics.Rect turned = shownAt(sticker);
		// A quarter turn swaps the drawn width and height.
		assertEquals(scaled.width(), turned.height(), 3);
		assertEquals(scaled.height(), turned.width(), 3);
		// the delete button at the picture's first corner (now top-right) takes it off the photo
		drag(sticker, turned.right, turned.top, turned.right, turned.top);
		assertTrue(stickers(edit).isEmpty());
		// Deleting also removes the sticker from mTextViewList.
		assertTrue(edit.mTextViewList.isEmpty());
	}

	@Test
	public void stickerTabsNeedTheNetworkAndASearchWithoutResultsSaysSo() throws Exception {
		EditPhotoActivity edit = editor();
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) edit.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// With no active network info, the connectivity check reports no network.
		shadowOf(cm).setActiveNetworkInfo(null);
		// The chartlet tab refuses with a toast and keeps its grid hidden, while the filter tab
		// still opens.
		AppRun.tap(edit.findViewById(R.id.chartlet_radio));
		assertEquals("网络不可用，无法使用最新素材", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, edit.chartletGridView.getVisibility());
		AppRun.tap(edit.findViewById(R.id.filter_image_radio));
		assertEquals(View.VISIBLE, edit.findViewById(R.id.imageFilterView).getVisibility());
		// A second editor is opened for the search part of the test.
		edit = editor();
		AppRun.tap(edit.findViewById(R.id.emoji_radio));
		AppRun.settle();
		((android.widget.AdapterView<?>) edit.emojiGridView.findViewById(R.id.emoji_horListView)).performItemClick(null, 0, 0);
		AppRun.settle();
		android.widget.EditText box = (android.widget.EditText) edit.emojiSearchView.findViewById(R.id.edit_search);
		android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) edit.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first so that its hiding after Enter can be seen.
		keyboard.showSoftInput(box, 0);
		box.setText("恐龙");
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		AppRun.settle();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		assertEquals("没有搜索结果，请换个搜索词", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
