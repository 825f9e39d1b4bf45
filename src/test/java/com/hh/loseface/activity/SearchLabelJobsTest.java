/*
 * Drives the search, ranking and label-following screens through real taps in Robolectric. Each
 * test starts from the home screen, a post, or a label screen opened with a built intent. It then
 * checks screen texts, started intents, toasts and the backend's stored user records. setUp takes
 * the shared Backend from AppRun and logs out with an empty stored user id, so every test begins
 * signed out; tests that need a user call PostJobsTest.login. fromSquare opens screens for the
 * tests, and labels reads back what a follow or unfollow wrote.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.hh.loseface.widget.ShareUrlDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.model.UserOtherInfoEntity;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** Search, ranking and interest labels, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchLabelJobsTest {

	/**
	 * Seeded and read by the tests; setUp fetches it anew before each one.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// LoginManager is a singleton, so logging out here keeps one test's login from carrying
		// into the next.
		LoginManager.getinstance().setLogin(false, null, -1);
		AppSettings.setUserId("");
	}

	/**
	 * Opens the home screen, taps the view with the given id and returns whatever activity that
	 * tap started; callers cast it to the screen they expect.
	 */
	private static Activity fromSquare(int id) throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(id));
		Activity next = AppRun.follow(home);
		// Settling after follow lets the new screen finish its loading before the caller asserts
		// on it.
		AppRun.settle();
		return next;
	}

	/**
	 * Returns user userId's followed labels as the single comma-joined attentionLabel string, so a
	 * follow shows up as one more comma-separated entry.
	 */
	private String labels(String userId) {
		return backend.state.find("users", "userId", userId).get("attentionLabel").getAsString();
	}

	@Test
	public void aPostsLabelSearchesPostsAndTheUsersTabFindsAuthors() throws Exception {
		ProductDetailActivity post = PostJobsTest.openPost("1");
		assertTrue(PostJobsTest.tap(post.getWindow().getDecorView(), "搞笑"));
		SearchActivity search = (SearchActivity) AppRun.follow(post);
		AppRun.settle();
		// The post image itself has no click listener, so the loop climbs parents until it reaches
		// the row view that has one.
		View row = StartJobsTest.all(search.getWindow().getDecorView(), R.id.iv_xshow_image).get(0);
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		AppRun.tap(row);
		// Tapping the row must start the post detail with the found post, serialized under
		// productEntity.
		Intent found = shadowOf(search).getNextStartedActivity();
		assertEquals("1", ((app.model.ProductDetail) found.getSerializableExtra("productEntity")).productId);
		// Switching to the user tab before typing makes the same keyword search authors; the
		// asserted texts are the matching author's name and the two count lines of their row.
		AppRun.tap(search.findViewById(R.id.user_tab));
		search.edit_search.setText("画师");
		AppRun.settle();
		assertTrue(AppRun.texts(search).containsAll(java.util.Arrays.asList("画师阿星", "作品：2", "评论：2")));
	}

	@Test
	public void theSquareSearchSearchesAsYouTypeAndSaysWhenNothingIsFound() throws Exception {
		SearchActivity search = (SearchActivity) fromSquare(R.id.edit_search);
		// Typing alone runs the search with no submit tap; in the seed data exactly one post
		// matches this keyword.
		search.edit_search.setText("彩绘");
		AppRun.settle();
		assertEquals(1, StartJobsTest.all(search.getWindow().getDecorView(), R.id.iv_xshow_image).size());
		search.edit_search.setText("没有这个词");
		AppRun.settle();
		// A keyword with no match both toasts and empties the list, so old results are not left on
		// screen.
		assertEquals("还没有作品哦", ShadowToast.getTextOfLatestToast());
		assertEquals(0, StartJobsTest.all(search.getWindow().getDecorView(), R.id.iv_xshow_image).size());
	}

	@Test
	public void aNewKeyAfterPagingThroughAnotherSaysWhenNothingIsFound() throws Exception {
		// Ten copies each of post 3 and user 2 make the lists long enough to page, so scrolling
		// loads more pages before the empty search.
		AppRun.copies(backend, "posts", "productId", "3", 10);
		AppRun.copies(backend, "users", "userId", "2", 10);
		SearchActivity search = (SearchActivity) fromSquare(R.id.edit_search);
		// Index 0 of mListViews is the post list and index 1 the author list; each tab gets its
		// own toast for no results.
		pageThenSearchNothing(search, 0);
		assertEquals("还没有作品哦", ShadowToast.getTextOfLatestToast());
		AppRun.tap(search.findViewById(R.id.user_tab));
		pageThenSearchNothing(search, 1);
		assertEquals("还没相关作者哦", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Types a matching keyword, scrolls the chosen tab's list 30 times by 200 pixels to pull in
	 * further pages, then types a keyword with no match and settles; the caller checks the toast
	 * that follows.
	 */
	private static void pageThenSearchNothing(SearchActivity search, int tab) {
		search.edit_search.setText("画师");
		AppRun.settle();
		ListView list = (ListView) search.mListViews.get(tab).findViewById(R.id.loadmore_listview);
		for (int i = 0; i < 30; i++) {
			list.scrollListBy(200);
		}
		AppRun.settle();
		search.edit_search.setText("没有这个词");
		AppRun.settle();
	}

	@Test
	public void theRankingShowsItsTabsAndSharesItsPage() throws Exception {
		// Logged in as user 3, the ranking opened from the home screen must list the seeded
		// artist.
		PostJobsTest.login("3");
		RankListActivity rank = (RankListActivity) fromSquare(R.id.left_layout);
		assertTrue(AppRun.texts(rank).contains("画师阿星"));
		// Radio child 4 selects pager item 2, so radio child indices and page indices do not line
		// up one to one.
		AppRun.tap(rank.tab_radioGroup.getChildAt(4));
		assertEquals(2, rank.ranklist_pager.getCurrentItem());
		// topRightClick ignores its view here, so null is passed to open the share dialog.
		rank.topRightClick(null);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareUrlDialog);
	}

	@Test
	public void aRankingOfTwoSeenLoggedOutShowsBothOnTop() throws Exception {
		// With user 3 removed, two users remain, and both must appear on the ranking seen while
		// logged out.
		backend.state.list("users").remove(backend.state.find("users", "userId", "3"));
		Activity rank = fromSquare(R.id.left_layout);
		assertTrue(AppRun.texts(rank).containsAll(java.util.Arrays.asList("小秀", "画师阿星")));
	}

	@Test
	public void discoverFollowsAFoundLabelAndDropsAFollowedOne() throws Exception {
		PostJobsTest.login("1");
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_user));
		AppRun.tap(home.findViewById(R.id.home_label_layout));
		DiscoverActivity discover = (DiscoverActivity) AppRun.follow(home);
		AppRun.settle();
		// Each label shows its follower count in parentheses; this one starts at zero.
		assertTrue(AppRun.texts(discover).contains("萌宠(0)"));
		discover.edit_search.setText("萌");
		AppRun.settle();
		// Row 0 of the filtered list; its add button appends the label to user 1's attentionLabel
		// after the one already followed.
		AppRun.tap(discover.label_listview.getChildAt(0).findViewById(R.id.iv_add_label));
		assertEquals("你已成功关注该标签", ShadowToast.getTextOfLatestToast());
		assertEquals("搞笑,萌宠", labels("1"));
		// Clearing the search shows the followed labels again; the delete button drops the first
		// one, leaving only the label just added.
		discover.edit_search.setText("");
		AppRun.settle();
		AppRun.tap(discover.findViewById(R.id.iv_delete));
		assertEquals("萌宠", labels("1"));
	}

	@Test
	public void theOlderLabelScreensFollowALabelAndHandItBack() throws Exception {
		PostJobsTest.login("1");
		// The user passed as userOtherMsg matches backend user 1 and follows one label, so the
		// screen starts from the same state the backend holds.
		UserOtherInfoEntity me = new com.google.gson.Gson().fromJson("{\"userId\":\"1\",\"attentionLabel\":\"搞笑\"}",
				UserOtherInfoEntity.class);
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DiscoverLabelActivity.class);
		DiscoverLabelActivity discover = AppRun.open(DiscoverLabelActivity.class, intent.putExtra("userOtherMsg", me));
		AppRun.settle();
		AppRun.tap(discover.findViewById(R.id.edit_search));
		// The search screen is started for a result; Robolectric does not launch it, so the test
		// opens it itself from that recorded intent.
		Intent next = shadowOf(discover).getNextStartedActivityForResult().intent;
		SearchLabelActivity search = AppRun.open(SearchLabelActivity.class, next);
		search.edit_search.setText("彩");
		AppRun.settle();
		ListView list = search.label_listview;
		AppRun.tap(list.getChildAt(0).findViewById(R.id.iv_add_label));
		assertEquals("搞笑,彩绘", labels("1"));
		// Hands the search screen's result intent back to the label screen with result code 5,
		// which must add the newly followed label to its list.
		shadowOf(discover).receiveResult(next, 5, shadowOf(search).getResultIntent());
		assertTrue(AppRun.texts(discover).contains("彩绘"));
		search.edit_search.setText("没有");
		AppRun.settle();
		// A keyword with no match leaves the label list with no rows.
		assertEquals(0, list.getChildCount());
	}
}
