/*
 * Drives publishing end to end under Robolectric. EditPhotoActivity saves the edited picture,
 * SharePreviewActivity collects a description and labels through AddLabelActivity, and
 * ShareContinueActivity uploads the picture and reports the outcome. Each test then reads the
 * backend's recorded posts, shares, labels and uploaded files to check what the app sent. setUp
 * must run first so every test works against the backend that EditPhotoJobsTest.prepare returns;
 * edited, editor, text and cells also come from EditPhotoJobsTest. The two static helpers let a
 * test start partway through the flow.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.*;
import static com.hh.loseface.activity.EditPhotoJobsTest.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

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

/** Publishing the edited photo: SharePreview, AddLabel and ShareContinue against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PublishJobsTest {

	/**
	 * Handle on the backend; tests query its state to see what the app posted.
	 */
	private Backend backend;

	/** Opens AddLabel from the preview's "+" cell, ticks the label, confirms and comes back. */
	static void pickLabel(SharePreviewActivity preview, String label) throws Exception {
		// Runs pending main-looper work so the grid has laid out its cells before getChildCount
		// picks the last one.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		android.widget.GridView labels = (android.widget.GridView) preview.findViewById(R.id.label_gridView);
		AppRun.tapPicture(labels.getChildAt(labels.getChildCount() - 1));
		AddLabelActivity add = (AddLabelActivity) AppRun.follow(preview);
		AppRun.settle();
		// The label is found by its visible text in AddLabel's window, so it must be among the
		// labels on offer there.
		AppRun.tap(text(add.getWindow().getDecorView(), label));
		AppRun.tap(add.findViewById(R.id.right_layout));
		// closeIfFinished and the final idle let the preview take in AddLabel's result before
		// callers read its labels.
		AppRun.closeIfFinished(add);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The ShareContinue screen as SharePreview opens it for the picture, described and labelled. */
	static ShareContinueActivity shareContinue(File picture) {
		// The tests later use resourceId "r9" to find the post and share records in the backend;
		// the description and label match the other publishing tests.
		app.model.ImageMessage msg = new app.model.ImageMessage();
		msg.type = "4";
		msg.resourceId = "r9";
		msg.description = "我的猫";
		msg.label = "萌宠";
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShareContinueActivity.class);
		intent.putExtra("share_save_path", picture.getAbsolutePath());
		intent.putExtra("imageMsgEntity", msg);
		ShareContinueActivity share = AppRun.open(ShareContinueActivity.class, intent);
		// Opening the screen starts a publish attempt; settle lets it finish so callers can check
		// the outcome at once.
		AppRun.settle();
		return share;
	}

	@Before
	public void setUp() {
		// Each test can then log in itself when it needs a user.
		backend = EditPhotoJobsTest.prepare();
	}

	@Test
	public void theEditedPhotoIsDescribedLabelledUploadedAndReleased() throws Exception {
		// Logging in with this phone makes the publisher user "1", as the userId assertion below
		// checks.
		UserPagesJobsTest.login("13800000001");
		EditPhotoActivity edit = edited();
		// Confirming the editor saves the composed picture as saveshareimage.jpg in the resource
		// directory and starts the preview.
		AppRun.tap(edit.findViewById(R.id.right_layout));
		Bitmap edited = android.graphics.BitmapFactory.decodeFile(StorageUtils.DIR_RESOURCE + "saveshareimage.jpg");
		assertEquals(edit.preview_layout.getWidth(), edited.getWidth());
		assertTrue(edited.getHeight() > edit.getWindow().getDecorView().getHeight() / 2); // the photo fills the editor's free height
		boolean emoji = false; // the emoji's pixels over the red photo
		// One index walks every pixel: x % width is the column and x / width is the row, so with
		// width 100, x = 250 gives column 50, row 2.
		for (int x = 0; x < edited.getWidth() * edited.getHeight(); x++) {
			// A pixel whose green channel is above 50 can only come from the emoji, since the
			// photo beneath it is red.
			emoji |= Color.green(edited.getPixel(x % edited.getWidth(), x / edited.getWidth())) > 50;
		}
		assertTrue(emoji);
		SharePreviewActivity preview = (SharePreviewActivity) AppRun.follow(edit);
		((android.widget.EditText) preview.findViewById(R.id.edit_imagemark)).setText("我的猫");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The description goes in first; the last test shows the preview refuses to publish
		// without both a description and a label.
		pickLabel(preview, "萌宠");
		assertTrue(AppRun.texts(preview).contains("萌宠"));
		// Confirming the preview starts ShareContinue, which publishes as soon as it opens.
		AppRun.tap(preview.findViewById(R.id.right_layout));
		ShareContinueActivity share = (ShareContinueActivity) AppRun.follow(preview);
		AppRun.settle();
		assertTrue(AppRun.texts(share).contains("发布成功！"));
		// The post is found by its description; isPublic, the label and the author show what the
		// upload request carried.
		com.google.gson.JsonObject post = backend.state.find("posts", "description", "我的猫");
		assertEquals("1", post.get("isPublic").getAsString());
		assertEquals("萌宠", post.get("productLabel").getAsString());
		assertEquals("1", post.get("userId").getAsString());
		// The share record is linked to the post through the same resourceId.
		assertEquals("1", backend.state.find("shares", "resourceId", post.get("resourceId").getAsString()).get("expressIds").getAsString());
		// Uploaded files are stored under the resource id plus ".jpg", so the bytes that were sent
		// can be decoded and compared.
		byte[] sent = backend.state.files.get(post.get("resourceId").getAsString() + ".jpg");
		Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length);
		assertEquals(edited.getWidth(), uploaded.getWidth());
		assertEquals(edited.getHeight(), uploaded.getHeight());
		// Pixels are compared on a 7-pixel grid in both directions, which samples about 1 pixel in
		// 49 across the whole picture.
		for (int x = 0; x < edited.getWidth(); x += 7) {
			for (int y = 0; y < edited.getHeight(); y += 7) {
				assertEquals(edited.getPixel(x, y), uploaded.getPixel(x, y));
			}
		}
	}

	@Test
	public void publishingAsksForALoginFirst() throws Exception {
		// No login happens before the share screen opens, so its first publish attempt fails.
		editor();
		ShareContinueActivity share = shareContinue(new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg"));
		assertTrue(AppRun.texts(share).contains("发布失败,未登录！"));
		// The login dialog's button leads to LoginActivity; after a successful login the share
		// screen publishes again without another tap.
		AppRun.tap(AppRun.shown(com.hh.loseface.widget.NeedLoginDialog.class).findViewById(R.id.btn_login));
		LoginActivity login = (LoginActivity) AppRun.follow(share);
		((android.widget.EditText) login.findViewById(R.id.edit_user_phone)).setText("13800000001");
		((android.widget.EditText) login.findViewById(R.id.edit_pwd)).setText("123456");
		AppRun.tap(login.findViewById(R.id.btn_login));
		AppRun.settle();
		assertTrue(AppRun.texts(share).contains("发布成功！"));
		// The retried post belongs to the user who has just logged in.
		assertEquals("1", backend.state.find("posts", "resourceId", "r9").get("userId").getAsString());
	}

	@Test
	public void aFailedUploadIsRetriedWithThePublishButton() throws Exception {
		UserPagesJobsTest.login("13800000001");
		// later.jpg is written only after the first attempt, so the upload fails when the screen
		// opens.
		File picture = new File(StorageUtils.DIR_RESOURCE, "later.jpg");
		ShareContinueActivity share = shareContinue(picture);
		// A failed attempt leaves the publish button visible and creates no post.
		assertEquals(View.VISIBLE, share.findViewById(R.id.tv_publish).getVisibility());
		assertNull(backend.state.find("posts", "resourceId", "r9"));
		// Three bytes are enough, because the stored upload's length shows that the retry sent the
		// new file.
		java.nio.file.Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		AppRun.tap(share.findViewById(R.id.tv_publish));
		AppRun.settle();
		assertTrue(AppRun.texts(share).contains("发布成功！"));
		assertEquals(3, backend.state.files.get("r9.jpg").length);
	}

	@Test
	public void theShareGridSharesAndThenAsksForFeedback() throws Exception {
		UserPagesJobsTest.login("13800000001");
		// With the feedback flag off, sharing ends with the LevelClearDialog prompt asking for
		// feedback.
		app.util.AppSettings.setFeedBackState(false);
		ShareContinueActivity share = shareContinue(new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg"));
		((android.widget.AdapterView<?>) share.findViewById(R.id.dialog_gridview)).performItemClick(null, 0, 0);
		AppRun.settle();
		// Grid position 0 shares the picture, and the backend records the share against resource
		// "r9" with the types asserted below.
		com.google.gson.JsonObject record = backend.state.find("shares", "resourceId", "r9");
		assertEquals("5", record.get("shareType").getAsString());
		assertEquals("1", record.get("useType").getAsString());
		assertTrue(AppRun.shown(com.hh.loseface.widget.LevelClearDialog.class) != null);
	}

	@Test
	public void afterPublishingTheUserGoesAgainRatesOrGoesHome() throws Exception {
		UserPagesJobsTest.login("13800000001");
		ShareContinueActivity share = shareContinue(new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg"));
		// getNextStartedActivity removes the intent it returns, so each assertion sees only the
		// activity started by the tap just before it.
		AppRun.tap(share.findViewById(R.id.btn_again));
		assertEquals(MainTakePhotoActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
		AppRun.tap(share.findViewById(R.id.praise_xshow));
		assertEquals("market", shadowOf(share).getNextStartedActivity().getData().getScheme());
		AppRun.tapPicture(share.findViewById(R.id.right_layout));
		assertEquals(MainHomeActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPictureSentByAnotherAppIsPublished() throws Exception {
		// No login call is made; publishing as user "1" depends on the app signing in from these
		// stored credentials.
		app.util.AppSettings.setLoginType(0);
		app.util.AppSettings.setPhoneNum("13800000001");
		app.util.AppSettings.setPassword("123456");
		editor();
		File picture = new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg");
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
				.putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(picture));
		// The receiving activity is resolved from the manifest, as the system would resolve an
		// image/jpeg ACTION_SEND; naming it explicitly then delivers the intent to that class.
		android.content.pm.ActivityInfo target = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo;
		send.setClassName(target.packageName, target.name);
		// The preview is opened with the send intent itself, so the picture arrives as
		// EXTRA_STREAM rather than as share_save_path.
		SharePreviewActivity preview = AppRun.open(SharePreviewActivity.class, send);
		AppRun.settle();
		((android.widget.EditText) preview.findViewById(R.id.edit_imagemark)).setText("别人发来的");
		pickLabel(preview, "搞笑");
		AppRun.tap(preview.findViewById(R.id.right_layout));
		ShareContinueActivity share = (ShareContinueActivity) AppRun.follow(preview);
		AppRun.settle();
		assertTrue(AppRun.texts(share).contains("发布成功！"));
		com.google.gson.JsonObject post = backend.state.find("posts", "description", "别人发来的");
		assertEquals("1", post.get("userId").getAsString());
		// A picture from another app is uploaded byte for byte, whereas the edited flow uploads
		// the bitmap the editor composed.
		assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), backend.state.files.get(post.get("resourceId").getAsString() + ".jpg"));
	}

	@Test
	public void addLabelRefreshesTheOfferAndAddsAnOwnLabel() throws Exception {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddLabelActivity.class);
		// A label that is already chosen is passed in and must appear first and ticked.
		intent.putStringArrayListExtra("choosedLabels", new java.util.ArrayList<String>(java.util.Arrays.asList("搞笑")));
		AddLabelActivity add = AppRun.open(AddLabelActivity.class, intent);
		AppRun.settle();
		android.widget.GridView hot = (android.widget.GridView) add.findViewById(R.id.hot_gridView);
		assertEquals("搞笑", ((android.widget.CheckBox) hot.getChildAt(0)).getText().toString());
		assertTrue(((android.widget.CheckBox) hot.getChildAt(0)).isChecked());
		// Refresh replaces the offer, so a different label becomes the first cell.
		AppRun.tap(add.findViewById(R.id.tv_refresh_label));
		AppRun.settle();
		assertEquals("表情", ((android.widget.CheckBox) hot.getChildAt(0)).getText().toString());
		((android.widget.EditText) add.findViewById(R.id.edit_search_label)).setText("自拍");
		AppRun.settle();
		// An unknown typed label is offered as the first cell; ticking it creates the label in the
		// backend and appends it after the preselected one.
		AppRun.tap(((android.widget.CheckBox) hot.getChildAt(0)));
		AppRun.settle();
		assertNotNull(backend.state.find("labels", "name", "自拍"));
		assertEquals(java.util.Arrays.asList("搞笑", "自拍"), add.choosedLabels);
	}

	@Test
	public void afterSharingASponsoredStickerItsSponsorIsOffered() throws Exception {
		UserPagesJobsTest.login("13800000001");
		EditPhotoActivity edit = editor();
		// Opening the emoji tab, then the fourth item of its horizontal list, then the first
		// sticker cell places a sticker on the picture.
		AppRun.tap(edit.findViewById(R.id.emoji_radio));
		AppRun.settle();
		((android.widget.AdapterView<?>) edit.emojiGridView.findViewById(R.id.emoji_horListView)).performItemClick(null, 3, 0);
		AppRun.settle();
		AppRun.tapPicture(cells(edit.emojiGridView).get(0));
		ShareContinueActivity share = shareContinue(new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg"));
		((android.widget.AdapterView<?>) share.findViewById(R.id.dialog_gridview)).performItemClick(null, 1, 1);
		// Share grid position 1 ends in the EmojiGridDialog; the settle after it lets the dialog's
		// cells load.
		com.hh.loseface.widget.EmojiGridDialog sponsor = AppRun.shown(com.hh.loseface.widget.EmojiGridDialog.class);
		AppRun.settle();
		AppRun.tapPicture(cells(sponsor.getWindow().getDecorView()).get(0));
		AppRun.settle();
		// Tapping the sponsor cell opens a web page whose URL comes from the backend, and it
		// counts one click on resource "3".
		assertEquals(backend.url() + "/files/shop.html", shadowOf(share).getNextStartedActivity().getStringExtra("urlData"));
		assertEquals("1", backend.state.find("resources", "id", "3").get("clicks").getAsString());
	}

	@Test
	public void publishingWantsADescriptionAndALabelAndAddLabelAChosenOne() throws Exception {
		editor();
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SharePreviewActivity.class);
		intent.putExtra("share_save_path", new File(StorageUtils.DIR_RESOURCE, "edit_test.jpg").getAbsolutePath());
		SharePreviewActivity preview = AppRun.open(SharePreviewActivity.class, intent);
		// Nothing has been filled in, so the first check, the one for a description, fails.
		AppRun.tap(preview.findViewById(R.id.right_layout));
		assertEquals("还没有输入任何描述哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		((android.widget.EditText) preview.findViewById(R.id.edit_imagemark)).setText("我的猫");
		AppRun.tap(preview.findViewById(R.id.right_layout));
		assertEquals("还没有添加任何标签哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Neither failed check starts another screen.
		assertNull(shadowOf(preview).getNextStartedActivity());
		AddLabelActivity add = AppRun.open(AddLabelActivity.class);
		((android.widget.EditText) add.findViewById(R.id.edit_search_label)).setText("自拍");
		// Typed text alone does not count as a choice, so AddLabel stays open until a label is
		// ticked.
		AppRun.tap(add.findViewById(R.id.right_layout));
		assertEquals("亲，请点击选择标签", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}
}
