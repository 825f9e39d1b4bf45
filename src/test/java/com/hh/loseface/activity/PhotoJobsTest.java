/*
 * Exercises the photo paths into the editors: the source screen behind the home camera button, the
 * theme browser and its offline cache, and picking a gallery photo for a theme. It also covers the
 * theme editor, a picture shared by another app, the theme camera and large rotated photos. Tests
 * write real JPEG files with picture and feed them back through the shadow activities'
 * receiveResult or as intent data. They then check the intents started toward AlbumImgActivity,
 * ThemePhotoEditActivity and EditPhotoActivity. offline disconnects both mobile and Wi-Fi, so the
 * theme screen must fall back to what it cached.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rongc.dmx.R;

import app.AppRun;
import app.model.AppConfig;
import app.model.ThemeItem;
import app.util.AppSettings;
import app.util.LoginManager;
import app.util.StorageUtils;
import backend.Backend;

/** The camera, theme photo and album jobs, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** A picture file as the camera or gallery would leave it. */
	static File picture(String name, int w, int h) throws Exception {
		// Writes a uniform opaque grey JPEG of w by h pixels under StorageUtils.SAVE_DIR, creating
		// the folder when needed and overwriting a file of the same name.
		File file = new File(StorageUtils.SAVE_DIR, name);
		file.getParentFile().mkdirs();
		Bitmap grey = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		grey.eraseColor(0xff808080);
		try (FileOutputStream out = new FileOutputStream(file)) {
			grey.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** Opens the photo-source screen from the home screen's camera button. */
	static MainTakePhotoActivity fromHome() throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		// The camera button has no id, so each view that all() returns for View.NO_ID is checked
		// for the 拍照 text; every match is tapped.
		for (View v : StartJobsTest.all(home.getWindow().getDecorView(), View.NO_ID)) {
			if (v instanceof TextView && "拍照".contentEquals(((TextView) v).getText())) {
				AppRun.tap(v);
			}
		}
		return (MainTakePhotoActivity) AppRun.follow(home);
	}

	@Test
	public void theRedDotShowsNewThemesUntilSeenAndTheCameraShotIsPreviewed() throws Exception {
		MainTakePhotoActivity source = fromHome();
		// The red dot shows on the first visit; once the theme screen has been opened and settled,
		// a fresh source screen hides it.
		assertEquals(View.VISIBLE, source.red_point.getVisibility());
		AppRun.tap(source.findViewById(R.id.tv_theme));
		Activity themes = AppRun.follow(source);
		assertTrue(themes instanceof ThemeChooseActivity);
		AppRun.settle();
		assertEquals(View.GONE, fromHome().red_point.getVisibility());

		source = fromHome();
		AppRun.tap(source.findViewById(R.id.iv_take_photo));
		// The capture intent carries EXTRA_OUTPUT. The test moves a 40x30 picture to that path, as
		// a camera would, and returns RESULT_OK with no data. The app then opens AlbumImgActivity
		// with the same path.
		Intent camera = shadowOf(source).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File shot = picture("shot.jpg", 40, 30);
		shot.renameTo(new File(out.getPath()));
		shadowOf(source).receiveResult(camera, Activity.RESULT_OK, null);
		Intent album = shadowOf(source).getNextStartedActivity();
		assertEquals(AlbumImgActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(out.getPath(), album.getStringExtra("album_image_path"));
	}

	static void offline() {
		// Marks both network types DISCONNECTED in the ConnectivityManager shadow, then asserts
		// that the app's own NetworkUtil sees no network.
		ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(net).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
		assertTrue(!app.util.NetworkUtil.isNetworkAvailable(RuntimeEnvironment.getApplication()));
	}

	/**
	 * Reads the name of the theme at position i from the gallery adapter, whose items are
	 * ThemeItem objects.
	 */
	static String theme(ThemeChooseActivity themes, int i) {
		return ((ThemeItem) themes.gallery.getAdapter().getItem(i)).themeName;
	}

	@Test
	public void themesShowByCategoryNewOnesOnTheNextVisitAndCachedOnesStillShowOffline() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeChooseActivity.class);
		intent.putExtra("start_entity", new AppConfig());
		ThemeChooseActivity themes = AppRun.open(ThemeChooseActivity.class, intent);
		AppRun.settle();
		assertTrue(AppRun.texts(themes).containsAll(java.util.Arrays.asList("搞怪", "明星")));
		assertEquals("大头", theme(themes, 0));
		AppRun.tap(themes.bottom_banner);
		assertEquals(WebViewActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
		// Clicking position 1 with a null view selects the second category; the gallery then lists
		// its themes, first 红毯.
		themes.themeSortListView.performItemClick(null, 1, 1);
		AppRun.settle();
		assertEquals("红毯", theme(themes, 0));

		// A new theme copies theme 4, so it stays in the same category, and it gets id 5 and a new
		// name. It shows only on the next visit, as the third item there.
		com.google.gson.JsonObject added = backend.state.find("themes", "id", "4").deepCopy();
		added.addProperty("id", 5);
		added.addProperty("themeName", "新星");
		backend.state.list("themes").add(added);
		themes = AppRun.open(ThemeChooseActivity.class, intent);
		AppRun.settle();
		themes.themeSortListView.performItemClick(null, 1, 1);
		AppRun.settle();
		assertEquals("新星", theme(themes, 2));

		// Offline, the first category still shows its two themes cached from the first visit.
		offline();
		themes.themeSortListView.performItemClick(null, 0, 0);
		assertEquals("大头", theme(themes, 0));
		assertEquals(2, themes.gallery.getAdapter().getCount());
	}

	/** Taps the second theme once its image is downloaded and answers the gallery with the photo. */
	static ThemePhotoChoosedActivity pickedForTheme(File photo) throws Exception {
		// Opens the theme list without extras and settles before reading the second theme's image
		// url.
		ThemeChooseActivity themes = AppRun.open(ThemeChooseActivity.class);
		AppRun.settle();
		String url = ((ThemeItem) themes.gallery.getAdapter().getItem(1)).imageUrl;
		// Polls the loader's disk cache up to 500 times at 10 ms, about five seconds, until the
		// second theme's image file exists, so the tapped theme has an image to preview.
		for (int i = 0; i < 500 && (themes.imageLoader.getDiskCache().get(url) == null || !themes.imageLoader.getDiskCache().get(url).exists()); i++) {
			Thread.sleep(10);
		}
		themes.gallery.performItemClick(null, 1, 1);
		ThemePhotoChoosedActivity choosed = (ThemePhotoChoosedActivity) AppRun.follow(themes);
		AppRun.settle();
		assertNotNull(((android.graphics.drawable.BitmapDrawable) choosed.iv_preview.getDrawable()).getBitmap());
		AppRun.tap(choosed.findViewById(R.id.iv_album));
		Intent pick = shadowOf(choosed).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answers the ACTION_PICK request with the given file's uri; the caller then reads the
		// start that follows.
		shadowOf(choosed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		return choosed;
	}

	@Test
	public void aGalleryPhotoIsPickedForTheTappedTheme() throws Exception {
		File photo = picture("face.jpg", 30, 40);
		ThemePhotoChoosedActivity choosed = pickedForTheme(photo);
		Intent edit = shadowOf(choosed).getNextStartedActivity();
		assertEquals(ThemePhotoEditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(photo.getPath(), edit.getStringExtra("album_image_path"));
		assertEquals("鬼脸", ((ThemeItem) edit.getSerializableExtra("theme_entity")).themeName);
		// The theme bitmap is also left in BitmapCache under the key bg.
		assertEquals(choosed.themeBitmap, app.util.BitmapCache.getBitmapFromMemCache("bg", null));
	}

	@Test
	public void theFaceIsFittedToTheThemeBrightenedLikedAndPassedToTheEditor() throws Exception {
		ThemePhotoChoosedActivity choosed = pickedForTheme(picture("face.jpg", 30, 40));
		ThemePhotoEditActivity edit = (ThemePhotoEditActivity) AppRun.follow(choosed);
		AppRun.settle();
		// Mapping the 30x40 photo rectangle through the image matrix gives where the face is
		// drawn. It must cover the whole preview and match its height within 1 px, so the portrait
		// photo is scaled to fill the height.
		RectF photo = new RectF(0, 0, 30, 40);
		edit.touchImageView.getImageMatrix().mapRect(photo);
		assertTrue(photo.contains(0, 0, edit.iv_preview.getWidth(), edit.iv_preview.getHeight()));
		assertEquals(edit.iv_preview.getHeight(), photo.height(), 1);
		assertEquals(edit.iv_preview.getHeight(), edit.touchImageView.getHeight());

		// Pixel (5,5) of the theme bitmap is read before the seek bar moves to 75; afterwards its
		// red channel must rise by more than 40 percent.
		int grey = edit.themeBitmap.getPixel(5, 5);
		SeekBar bar = (SeekBar) edit.findViewById(R.id.seekBar);
		bar.setProgress(75);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertTrue(Color.red(edit.themeBitmap.getPixel(5, 5)) > Color.red(grey) * 1.4);

		// Tapping right_layout likes theme 2, and the backend's loveNum for it becomes 1.
		AppRun.tapPicture(edit.findViewById(R.id.right_layout));
		AppRun.settle();
		assertEquals(1, backend.state.find("themes", "id", "2").get("loveNum").getAsInt());
		AppRun.tap(edit.findViewById(R.id.iv_ok));
		Intent next = shadowOf(edit).getNextStartedActivity();
		assertEquals(EditPhotoActivity.class.getName(), next.getComponent().getClassName());
		// The edited picture is written to a file whose path goes to EditPhotoActivity as
		// edit_prepare_path; that file must not be empty.
		assertTrue(new File(next.getStringExtra("edit_prepare_path")).length() > 0);
	}

	@Test
	public void aPictureSentByAnotherAppIsPreviewedRotatedAndPassedOnAfterASilentLogin() throws Exception {
		// Saved credentials with login type 0 let AlbumImgActivity log in as user 1 with no login
		// screen, which getUserId confirms.
		AppSettings.setLoginType(0);
		AppSettings.setPhoneNum("13800000001");
		AppSettings.setPassword("123456");
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(picture("sent.jpg", 40, 30)), "image/jpeg");
		// The VIEW intent's component is resolved through the package manager, as the system would
		// for another app's picture.
		view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
		AlbumImgActivity album = AppRun.open(AlbumImgActivity.class, view);
		AppRun.settle();
		assertEquals("1", AppSettings.getUserId());
		assertEquals(40, album.showBitmap.getWidth());

		AppRun.tap(album.findViewById(R.id.iv_rotate));
		// One rotation turns the 40x30 picture so that it is 30 wide.
		assertEquals(30, album.showBitmap.getWidth());
		AppRun.tap(album.findViewById(R.id.right_layout));
		Intent edit = shadowOf(album).getNextStartedActivity();
		assertEquals(EditPhotoActivity.class.getName(), edit.getComponent().getClassName());
		assertTrue(new File(edit.getStringExtra("edit_prepare_path")).length() > 0);
	}

	@Test
	public void theThemeCameraTakesAShotForTheTheme() {
		// Registers one front-facing camera for the theme camera to use. The surface callbacks are
		// then called by hand, so the activity acts as if its surface existed.
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, front);
		ThemeItem theme = new ThemeItem();
		theme.id = 3;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeTakePhotoActivity.class);
		ThemeTakePhotoActivity camera = AppRun.open(ThemeTakePhotoActivity.class, intent.putExtra("theme_entity", theme));
		SurfaceView surface = (SurfaceView) camera.findViewById(R.id.cameraView);
		for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(surface.getHolder());
		}
		AppRun.tap(camera.findViewById(R.id.iv_take_photo));
		AppRun.settle();
		Intent edit = shadowOf(camera).getNextStartedActivity();
		assertEquals(ThemePhotoEditActivity.class.getName(), edit.getComponent().getClassName());
		// The shot is saved as themetakephoto.jpg under DIR_RESOURCE, theme id 3 travels with it,
		// and the camera screen finishes after handing off.
		assertEquals(StorageUtils.DIR_RESOURCE + "themetakephoto.jpg", edit.getStringExtra("take_photo_path"));
		assertEquals(3, ((ThemeItem) edit.getSerializableExtra("theme_entity")).id);
		assertTrue(camera.isFinishing());
	}

	@Test
	public void anEmptyCategoryShowsNoThemesAndWarnsOfflineWithNothingCached() {
		// Adds a third category, id 3, with no themes, so selecting it shows an empty gallery.
		// Offline, with nothing cached for it, the same tap shows only the network error toast.
		com.google.gson.JsonObject empty = new com.google.gson.JsonObject();
		empty.addProperty("id", 3);
		empty.addProperty("name", "空");
		backend.state.list("classifies").add(empty);
		ThemeChooseActivity themes = AppRun.open(ThemeChooseActivity.class);
		AppRun.settle();
		themes.themeSortListView.performItemClick(null, 2, 2);
		AppRun.settle();
		assertEquals(0, themes.gallery.getAdapter().getCount());

		offline();
		themes.themeSortListView.performItemClick(null, 2, 2);
		assertEquals("网络错误，请检查网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPushOpensTheCategoryItNames() {
		Intent push = new Intent(RuntimeEnvironment.getApplication(), ThemeChooseActivity.class);
		// A classify_id of 2 opens straight on the category whose first theme is 红毯, the same
		// category that position 1 selects above.
		ThemeChooseActivity themes = AppRun.open(ThemeChooseActivity.class, push.putExtra("classify_id", "2"));
		AppRun.settle();
		assertEquals("红毯", theme(themes, 0));
	}

	@Test
	public void aLargeTurnedPhotoIsPreviewedSmallerAndUpright() throws Exception {
		// A 1600x1200 JPEG is tagged rotate-90 in EXIF. It must show taller than wide, so the tag
		// was applied, and less than 1600 tall, so it was scaled down on loading.
		File photo = picture("big.jpg", 1600, 1200);
		ExifInterface exif = new ExifInterface(photo.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumImgActivity.class);
		AlbumImgActivity album = AppRun.open(AlbumImgActivity.class, intent.putExtra("album_image_path", photo.getPath()));
		AppRun.settle();
		assertTrue(album.showBitmap.getHeight() > album.showBitmap.getWidth());
		assertTrue(album.showBitmap.getHeight() < 1600);
	}
}
