package com.hh.loseface.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.loseface.activity.*;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** The own home of the me tab, from the home screen against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UserhomeViewTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** The home screen after a stored phone login, on the me tab. */
	static MainHomeActivity me(String mobile) {
		AppSettings.setClientId(1);
		AppSettings.setLoginType(0);
		AppSettings.setPhoneNum(mobile);
		AppSettings.setPassword("123456");
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		AppRun.tap(home.findViewById(R.id.btn_user));
		return home;
	}

	/** Taps the first shown view with a click listener whose text is the given one. */
	public static boolean click(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
			AppRun.tap(v);
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (click(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void theOwnHomeShowsTheHeaderAndItsFourTabs() {
		MainHomeActivity home = me("13800000002");
		View page = home.findViewById(R.id.userhomeView);
		java.util.List<String> texts = AppRun.texts(home);
		assertTrue(texts.toString(), texts.contains("ID:2"));
		assertTrue(texts.contains("粉丝1"));
		assertTrue(texts.contains("获赞3"));
		assertTrue(texts.contains("0.0元"));
		assertTrue(click(page, "作品(2)"));
		AppRun.settle();
		assertTrue(click(page, "评论(2)"));
		AppRun.settle();
		assertTrue(AppRun.texts(home).contains("求教程"));
		assertTrue(click(page, "访客(1)"));
		AppRun.settle();
		assertTrue(AppRun.texts(home).toString(), AppRun.texts(home).containsAll(java.util.Arrays.asList("小秀", "作品：1", "评论：0")));
	}

	/** The list of the home's page of the given type. */
	static ListView list(View page, Class<?> type) {
		ViewGroup pager = (ViewGroup) page.findViewById(R.id.id_stickynavlayout_viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (type.isInstance(pager.getChildAt(i))) {
				return (ListView) pager.getChildAt(i).findViewById(R.id.id_stickynavlayout_innerscrollview);
			}
		}
		return null;
	}

	/** Drags the list up to its last row, as a finger does. */
	public static void toEnd(ListView list) {
		for (int i = 0; i < 20; i++) {
			list.scrollListBy(list.getHeight() / 2);
		}
	}

	@Test
	public void theWorksTabLoadsTheNextPageWhenItsLastRowShows() {
		AppRun.copies(backend, "posts", "productId", "1", 11);
		MainHomeActivity home = me("13800000002");
		View page = home.findViewById(R.id.userhomeView);
		click(page, "作品(13)");
		AppRun.settle();
		ListView works = list(page, UserProductView.class);
		assertEquals(4 + 1, works.getCount());
		toEnd(works);
		AppRun.settle();
		assertEquals(5 + 1, works.getCount());
		toEnd(works);
		AppRun.settle();
		assertEquals(5 + 1, works.getCount());
		assertEquals("没有更多数据了", ((TextView) works.findViewById(R.id.tv_loading)).getText().toString());
	}

	/** Picks a picture the test made from the gallery, crops it and returns the crop to the home screen. */
	public static void pickAndCrop(Activity home) throws Exception {
		AppRun.settle();
		assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择"));
		File picture = new File(home.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(picture.getPath(), crop.getStringExtra("picturePath"));
		ClipImageActivity clip = AppRun.open(ClipImageActivity.class, crop);
		AppRun.tap(clip.findViewById(R.id.right_layout));
		assertTrue(clip.isFinishing());
		Bitmap square = android.graphics.BitmapFactory.decodeFile(app.util.Constants.StoragePaths.ABS_AVATAR_PATH + "/avatar.jpg");
		assertTrue(square.getWidth() > 100 && square.getWidth() == square.getHeight());
		shadowOf(home).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
		AppRun.settle();
	}

	@Test
	public void aCroppedCoverIsUploaded() throws Exception {
		MainHomeActivity home = me("13800000001");
		AppRun.tapPicture(home.findViewById(R.id.user_home_cover));
		pickAndCrop(home);
		String cover = backend.state.find("users", "userId", "1").get("coverThumbnail").getAsString();
		File avatar = new File(app.util.Constants.StoragePaths.ABS_AVATAR_PATH, "avatar.jpg");
		assertEquals(avatar.length(), backend.state.files.get(cover.substring(7)).length);
	}

	@Test
	public void aCroppedAvatarBecomesTheUsersHead() throws Exception {
		MainHomeActivity home = me("13800000001");
		AppRun.tap(home.findViewById(R.id.iv_portrait));
		pickAndCrop(home);
		JsonObject user = backend.state.find("users", "userId", "1");
		File avatar = new File(app.util.Constants.StoragePaths.ABS_AVATAR_PATH, "avatar.jpg");
		assertEquals(avatar.length(), backend.state.files.get(user.get("headImageUrl").getAsString().substring(7)).length);
		assertEquals("1", user.get("sex").getAsString());
	}

	@Test
	public void theMineTabShowsTheBalancesAndItsEntriesOpenTheirScreens() {
		MainHomeActivity home = me("13800000001");
		java.util.List<String> texts = AppRun.texts(home);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("0.0元", "20.0元", "10积分")));
		int[] entries = { R.id.home_task_layout, R.id.home_privilege_layout, R.id.red_packet_layout, R.id.home_coupons_layout,
				R.id.home_wallet_layout, R.id.home_integral_layout, R.id.home_collection_layout, R.id.home_label_layout,
				R.id.home_myps_layout, R.id.home_adopted_layout, R.id.home_order_layout, R.id.home_help_layout,
				R.id.home_setting_layout };
		Class<?>[] screens = { UserTaskActivity.class, UserPrivilegeActivity.class, UserRedPacketActivity.class,
				UserCouponsActivity.class, UserWalletActivity.class, UserIntegralActivity.class, UserCollectionActivity.class,
				DiscoverActivity.class, UserPricePsActivity.class, UserAdoptedActivity.class, UserOrderActivity.class,
				HelpActivity.class, SettingActivity.class };
		for (int i = 0; i < entries.length; i++) {
			AppRun.tap(home.findViewById(entries[i]));
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
