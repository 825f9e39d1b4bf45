/*
 * Drives ProductDetailActivity and the screens it opens in Robolectric, against the Backend from
 * AppRun.backend(), and checks both the text on screen and the records left in backend.state.
 * setUp logs everyone out, each test may log in a seed user, and openPost then reaches a post by
 * tapping the home square's grid images until one launches the wanted productId. The static
 * helpers are package-visible so other tests can reuse them. await, cached, dialog, tap and
 * clickFirst let a test wait for work that finishes outside the main looper and then click through
 * dialogs by their visible text.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import app.AppRun;
import app.model.UserAccountInfo;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** The post jobs: a post opened from the square, as XShowAdapter opens it. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

	/**
	 * Taken in setUp; tests both seed and read its state collections (posts, discusses, reports)
	 * directly.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// LoginManager and the stored user id are both cleared, so a test is logged out unless it
		// calls login.
		LoginManager.getinstance().setLogin(false, null, -1);
		AppSettings.setUserId("");
	}

	/**
	 * Sets the session in LoginManager and AppSettings together, with a UserAccountInfo that
	 * carries only the userId.
	 */
	static void login(String userId) {
		UserAccountInfo me = new UserAccountInfo();
		me.userId = userId;
		LoginManager.getinstance().setLogin(true, me, 0);
		AppSettings.setUserId(userId);
	}

	/** Taps the square's grid item of the post (2 by user 1, 1 by user 2) and opens the post as XShowAdapter does. */
	static ProductDetailActivity openPost(String productId) throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		// Each image is tapped and its started intent read, which also takes it off the shadow's
		// queue; only the intent whose productEntity has the wanted productId is launched.
		for (View image : StartJobsTest.all(home.getWindow().getDecorView(), R.id.iv_xshow_image)) {
			AppRun.tap(image);
			Intent intent = shadowOf(home).getNextStartedActivity();
			if (((app.model.ProductDetail) intent.getSerializableExtra("productEntity")).productId.equals(productId)) {
				ProductDetailActivity post = AppRun.open(ProductDetailActivity.class, intent);
				AppRun.settle();
				return post;
			}
		}
		// Reached only when no grid image leads to the wanted post.
		throw new AssertionError("post not on the square: " + productId);
	}

	/** Waits (up to 20 s) until the condition holds, running the main looper. */
	static void await(BooleanSupplier done) {
		// 400 rounds of 50 ms make the 20-second ceiling; a timeout does not fail here, so the
		// caller's next assertion reports it.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(50);
		}
		// One last idle runs callbacks posted during the final sleep or after the condition first
		// held.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Rethrown unchecked so that await and its callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}

	/** Waits until the image loader has the picture on disk. */
	static void cached(String url) {
		// Polls the image loader's disk cache file for the url; tests call it before saving,
		// sharing or tapping an emoji image.
		await(() -> com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache().get(url).exists());
	}

	/** Clicks the first shown view under root whose text is the given one. */
	static boolean tap(View root, String text) {
		// A hidden view is skipped together with its whole subtree.
		if (root.getVisibility() != View.VISIBLE) {
			return false;
		}
		// Needs an exact text match and a click listener; a label with the right text but no
		// listener is passed over and the depth-first search goes on.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
			AppRun.tap(root);
			return true;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (tap(((ViewGroup) root).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Settles, fails unless the newest dialog is showing, and returns its decor view for tap to
	 * search.
	 */
	static View dialog() {
		AppRun.settle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** Clicks the first view under root that listens for clicks. */
	static boolean clickFirst(View root) {
		// The view itself is tried before its children, so a clickable container wins over
		// clickable children inside it.
		if (root.hasOnClickListeners()) {
			AppRun.tap(root);
			return true;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			if (clickFirst(((ViewGroup) root).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	/** The first grid under the view. */
	static GridView grid(View root) {
		// Returns the first GridView among the views StartJobsTest.all yields for View.NO_ID, and
		// fails if there is none.
		for (View v : StartJobsTest.all(root, View.NO_ID)) {
			if (v instanceof GridView) {
				return (GridView) v;
			}
		}
		throw new AssertionError("no grid");
	}

	/**
	 * Null when no post has that id, which the delete test checks.
	 */
	private JsonObject post(String id) {
		return backend.state.find("posts", "productId", id);
	}

	@Test
	public void aPostShowsItsDetailsAndSwipingShowsTheNeighbour() throws Exception {
		ProductDetailActivity post = openPost("2");
		assertTrue(AppRun.texts(post).contains("我的表情"));
		// Moving the pager to item 1 switches the activity's productEntity from post 2 to post 1,
		// whose text and comment then show.
		post.preview_image_pager.setCurrentItem(1);
		AppRun.settle();
		assertEquals("1", post.productEntity.productId);
		assertTrue(AppRun.texts(post).contains("第一张作品"));
		assertTrue(AppRun.texts(post).contains("画得真好"));
	}

	@Test
	public void praiseAndStampCountOnceAndTheStampTogglesBack() throws Exception {
		login("3");
		ProductDetailActivity post = openPost("1");
		// As user 3, one praise raises tv_praise to 2 and disables the praise layout; a first
		// stamp tap makes the stored stampCount 1 and a second brings the shown count back to 0.
		AppRun.tap(post.findViewById(R.id.layout_praise));
		AppRun.settle();
		assertEquals("2", post.tv_praise.getText().toString());
		assertTrue(!post.findViewById(R.id.layout_praise).isEnabled());
		AppRun.tap(post.findViewById(R.id.layout_unpraise));
		AppRun.settle();
		assertEquals("1", post("1").get("stampCount").getAsString());
		AppRun.tap(post.findViewById(R.id.layout_unpraise));
		AppRun.settle();
		assertEquals("0", post.tv_unpraise.getText().toString());
	}

	@Test
	public void commentsWithTextEmojiAGalleryPictureOrAPhotoAreSent() throws Exception {
		login("3");
		ProductDetailActivity post = openPost("1");
		// Four comments are sent in turn (text, emoji, gallery pick, camera photo), each opened by
		// tapping layout_discuss first.
		AppRun.tap(post.findViewById(R.id.layout_discuss));
		post.edit_discuss.setText("好看");
		AppRun.settle();
		AppRun.tap(post.findViewById(R.id.btn_send_discuss));
		AppRun.settle();
		assertEquals("作品评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("好看", post.discussList.get(0).content);

		AppRun.tap(post.findViewById(R.id.layout_discuss));
		AppRun.tap(post.findViewById(R.id.iv_emoticons));
		AppRun.settle();
		GridView emoji = grid(post.emojiDiscussGridView);
		View item = emoji.getChildAt(0);
		// The emoji cell's tag is a ResourceItem; its image must be in the disk cache before the
		// tap.
		cached(((app.model.ResourceItem) item.getTag()).imageUrl);
		AppRun.tapPicture(item);
		AppRun.settle();
		// An emoji comment is stored with type 1, and its content ends with the resource's path.
		assertTrue(lastComment(1).get("content").getAsString().endsWith("/img/res1.png"));

		// A real JPEG is written under the cache dir so that the picked Uri points at a readable
		// file.
		File picture = picture(new File(post.getCacheDir(), "pick.jpg"));
		AppRun.tap(post.findViewById(R.id.layout_discuss));
		AppRun.tap(post.findViewById(R.id.btn_more));
		AppRun.settle();
		GridView photos = grid(post.imageDiscussGridView);
		AppRun.tapPicture(photos.getChildAt(0));
		// The first photo cell must start ACTION_PICK for a result; the test answers RESULT_OK
		// with the file Uri as data and expects a type 2 comment.
		Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		AppRun.settle();
		assertTrue(lastComment(2).get("imageUrl").getAsString().endsWith("/files/u1.jpg"));

		AppRun.tap(post.findViewById(R.id.layout_discuss));
		AppRun.tap(post.findViewById(R.id.btn_more));
		// The second cell starts the camera; the test writes the photo to its EXTRA_OUTPUT path
		// and replies RESULT_OK with no data intent, so that file alone carries the picture.
		AppRun.tapPicture(grid(post.imageDiscussGridView).getChildAt(1));
		Intent camera = shadowOf(post).getNextStartedActivityForResult().intent;
		picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(post).receiveResult(camera, Activity.RESULT_OK, null);
		AppRun.settle();
		assertTrue(lastComment(2).get("imageUrl").getAsString().endsWith("/files/u2.jpg"));
	}

	/**
	 * Takes the newest entry of discusses and asserts its type; with an empty list, get(-1)
	 * throws.
	 */
	private JsonObject lastComment(int type) {
		JsonArray all = backend.state.list("discusses");
		JsonObject last = all.get(all.size() - 1).getAsJsonObject();
		assertEquals(type, last.get("type").getAsInt());
		return last;
	}

	/**
	 * Creates the parent dirs, then encodes a blank 40 by 30 ARGB bitmap as JPEG at quality 90.
	 */
	private static File picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	static void touch(View view, int action) {
		// One synthetic event at the view's centre, with down time and event time 0; for a 200 by
		// 100 view that is (100, 50).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2, view.getHeight() / 2, 0));
	}

	@Test
	public void repliesAndLikesOnACommentHereAndInItsDetail() throws Exception {
		login("3");
		ProductDetailActivity post = openPost("1");
		View hot = post.hot_discuss_layout.getChildAt(1);
		// Tapping the comment area of child 1 of hot_discuss_layout, then sending, posts a reply
		// and shows the reply toast; the row is looked up again before it opens its detail.
		AppRun.tap(hot.findViewById(R.id.discuss_layout));
		post.edit_discuss.setText("同问");
		AppRun.tap(post.findViewById(R.id.btn_send_discuss));
		AppRun.settle();
		assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
		hot = post.hot_discuss_layout.getChildAt(1);
		AppRun.tap(hot);
		// The detail screen lists the replies with the new one at index 1; after a second reply
		// and a like, discuss 1 stores three replies and two praising users.
		DiscussDetailActivity detail = (DiscussDetailActivity) AppRun.follow(post);
		AppRun.settle();
		assertTrue(AppRun.texts(detail).contains("画师阿星:回复小秀:谢谢"));
		assertEquals("同问", detail.replyslist.get(1).content);
		detail.edit_discuss.setText("再问");
		AppRun.tap(detail.findViewById(R.id.btn_send_discuss));
		AppRun.tap(detail.findViewById(R.id.iv_praise));
		AppRun.settle();
		assertEquals("2", detail.tv_praise.getText().toString());
		JsonObject d = backend.state.find("discusses", "discussId", "1");
		assertEquals(3, d.getAsJsonArray("list").size());
		assertEquals(2, d.getAsJsonArray("praiseUsers").size());
	}

	@Test
	public void morePraisersListsWhoPraised() throws Exception {
		JsonArray praisers = new JsonArray();
		praisers.add("3");
		// User 3 is put among post 1's praisers before the post opens, so the praiser list shows
		// that user and its first clickable view starts an activity with discussUserId 3.
		post("1").add("praiseUsers", praisers);
		ProductDetailActivity post = openPost("1");
		AppRun.tap(post.findViewById(R.id.tv_more_praise));
		Activity list = AppRun.follow(post);
		AppRun.settle();
		assertTrue(list instanceof MorePraiseListActivity);
		assertTrue(AppRun.texts(list).containsAll(java.util.Arrays.asList("萌宠达人", "作品：0", "评论：0")));
		View row = list.findViewById(R.id.id_stickynavlayout_innerscrollview);
		clickFirst(((ViewGroup) row).getChildAt(0));
		assertEquals("3", shadowOf(list).getNextStartedActivity().getStringExtra("discussUserId"));
	}

	@Test
	public void tappingThePictureShowsItFullScreenAndATapCloses() throws Exception {
		ProductDetailActivity post = openPost("1");
		// A down and then an up on the pager count as the tap that starts ImagePreviewActivity.
		touch(post.preview_image_pager, MotionEvent.ACTION_DOWN);
		touch(post.preview_image_pager, MotionEvent.ACTION_UP);
		Activity preview = AppRun.follow(post);
		AppRun.settle();
		assertTrue(preview instanceof ImagePreviewActivity);
		View photo = preview.findViewById(R.id.photoView);
		// The photo loads asynchronously, so the test waits for a drawable before tapping it.
		await(() -> ((android.widget.ImageView) photo).getDrawable() != null);
		touch(photo, MotionEvent.ACTION_DOWN);
		touch(photo, MotionEvent.ACTION_UP);
		// Idling for a second lets delayed callbacks run before the test checks that the preview
		// is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(preview.isFinishing());
	}

	@Test
	public void anotherUsersPostCanBeSavedAndReported() throws Exception {
		login("3");
		ProductDetailActivity post = openPost("1");
		// Opens the options dialog; it is opened again before each option because dialog()
		// searches only the newest one.
		post.topRightClick(null);
		assertTrue(tap(dialog(), "给作者私信"));
		AppRun.settle();
		Intent chat = shadowOf(post).getNextStartedActivity();
		assertTrue(chat.getComponent().getClassName().endsWith(".ChatActivity"));
		// The chat goes to the post's author, user 2.
		assertTrue(chat.getStringExtra("userId").endsWith("2"));
		post.topRightClick(null);
		// Saving is tried only after the picture is in the disk cache, and it raises downloadCount
		// to 1.
		cached(post.productEntity.url);
		assertTrue(tap(dialog(), "保存到手机"));
		AppRun.settle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已经成功保存在"));
		assertEquals("1", post("1").get("downloadCount").getAsString());
		post.topRightClick(null);
		// Reporting goes through a second dialog of reasons; the chosen reason is stored in
		// reports and the post screen finishes.
		assertTrue(tap(dialog(), "举报这张图"));
		assertTrue(tap(dialog(), "广告"));
		AppRun.settle();
		assertEquals("广告", backend.state.list("reports").get(0).getAsJsonObject().get("reason").getAsString());
		assertTrue(post.isFinishing());
	}

	@Test
	public void theOwnerHidesThenDeletesAPost() throws Exception {
		// As owner of post 2, user 1 gets hide and delete; hiding stores isPublic as 98, and
		// deleting removes the record and finishes the screen.
		login("1");
		ProductDetailActivity post = openPost("2");
		post.topRightClick(null);
		assertTrue(tap(dialog(), "仅自己可见"));
		AppRun.settle();
		assertEquals("作品仅自己可见", ShadowToast.getTextOfLatestToast());
		assertEquals("98", post("2").get("isPublic").getAsString());
		post.topRightClick(null);
		assertTrue(tap(dialog(), "删除这张图"));
		AppRun.settle();
		assertEquals(null, post("2"));
		assertTrue(post.isFinishing());
	}

	@Test
	public void aPostIsSharedOrOpenedForReEditing() throws Exception {
		ProductDetailActivity post = openPost("1");
		// The picture is cached first; sharing sets imageMsgEntity.type to 5, and re-editing sets
		// it to 6 and hands EditPhotoActivity an existing file path.
		cached(post.productEntity.url);
		AppRun.tap(post.findViewById(R.id.layout_share));
		AppRun.settle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof com.hh.loseface.widget.ShareContentDialog);
		assertEquals("5", AppConstants.imageMsgEntity.type);
		AppRun.tap(post.findViewById(R.id.layout_twice_edit));
		Intent edit = shadowOf(post).getNextStartedActivity();
		assertEquals(EditPhotoActivity.class.getName(), edit.getComponent().getClassName());
		assertTrue(new File(edit.getStringExtra("edit_prepare_path")).exists());
		assertEquals("6", AppConstants.imageMsgEntity.type);
	}

	@Test
	public void anEmptyCommentALoggedOutPraiseAndARepeatedLikeAreTurnedAway() throws Exception {
		// Logged out, a praise starts LoginActivity and an empty reply is refused with the seed's
		// two discusses kept; logged in as user 2, a like on the comment gets the failure toast.
		ProductDetailActivity post = openPost("1");
		AppRun.tap(post.findViewById(R.id.layout_praise));
		assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
		AppRun.tap(post.hot_discuss_layout.getChildAt(1).findViewById(R.id.discuss_layout));
		AppRun.tap(post.findViewById(R.id.btn_send_discuss));
		assertEquals("还没输入任何评论哦", ShadowToast.getTextOfLatestToast());
		assertEquals(2, backend.state.list("discusses").size());
		login("2");
		AppRun.tap(post.hot_discuss_layout.getChildAt(1).findViewById(R.id.praise_layout));
		AppRun.settle();
		assertEquals("评论点赞失败,已经赞过了", ShadowToast.getTextOfLatestToast());
	}
}
