/*
 * Robolectric tests of the main screen's navigation drawer and its back-button chain. The helpers
 * open the drawer through its button and assert it opened, look the drawer layout up again on each
 * call, and read the last URL loaded into the web view through TestUtil.lastUrl. The first test
 * checks that menu items and drawer buttons load their pages or start settings. It then rebuilds
 * the screen for skins 2 and 3, whose menu is an ExpandableListView, and checks how groups expand.
 * The second test walks back presses: quit prompt, drawer close, history back, and quit prompt
 * again.
 */
package com.jalvavia.app.taekwondobusan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
	/**
	 * Asserting right after the click means every caller goes on from a known open drawer, and a
	 * failure here points at the open button rather than at a later step.
	 */
	private static void openDrawer(SlidingMenuActivity main) {
		main.findViewById(R.id.btn_OpenDrawer).performClick();
		assertTrue(drawer(main).isDrawerOpen(main.findViewById(R.id.drawer_layout_menu)));
	}

	private static DrawerLayout drawer(SlidingMenuActivity main) {
		// Looked up on each call because buildSkin rebuilds the screen, so an earlier reference
		// could point at a replaced view.
		return main.findViewById(R.id.drawer_layout_layout);
	}

	private static String url(SlidingMenuActivity main) {
		return TestUtil.lastUrl(main.findViewById(R.id.drawer_layout_webview));
	}

	/**
	 * The skin is written to the shared AppConfig singleton before the rebuild so that the rebuild
	 * uses the new skin; onParseInitComplete(true, 200) rebuilds the screen the way startup does.
	 */
	private static void buildSkin(SlidingMenuActivity main, int skin) {
		AppConfig.getInstance().setAppSkin(skin);
		main.onParseInitComplete(true, 200);
	}

	@Test
	public void menuItemsAndButtonsOpenTheirPagesWhenTheDrawerCloses() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		String domain = AppConfig.getInstance().getDomainUrl();
		View menu = main.findViewById(R.id.drawer_layout_menu);
		// The menu panel is GONE until the drawer is first opened.
		assertEquals(View.GONE, menu.getVisibility());

		openDrawer(main);
		ListView list = main.findViewById(R.id.drawer_layout_list);
		// Flat position 2 of the plain list is the item whose page, per the assertion below, is
		// the intro page; the click also closes the drawer.
		list.performItemClick(null, 2, list.getAdapter().getItemId(2));
		assertFalse(drawer(main).isDrawerOpen(menu));
		assertEquals(domain + "/p_contents/sub_intro", url(main));
		openDrawer(main);
		// The drawer is reopened first because the item click above closed it.
		main.findViewById(TestUtil.SETTING_BUTTON).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Only skins 2 and 3 are covered here, because their menu is an ExpandableListView rather
		// than a plain ListView.
		for (int skin = 2; skin <= 3; skin++) {
			buildSkin(main, skin);
			openDrawer(main);
			// Looked up again after the rebuild, since the old list view belongs to the previous
			// layout.
			ExpandableListView groups = main.findViewById(R.id.drawer_layout_list);
			// Flat position 0 is the header of group 0, so the click expands that group and leaves
			// the drawer open.
			groups.performItemClick(null, 0, 0);
			assertTrue(groups.isGroupExpanded(0));
			assertTrue(drawer(main).isDrawerOpen(main.findViewById(R.id.drawer_layout_menu)));
			// With group 0 expanded, the header of group 1 sits after group 0's header and
			// children, at 1 + children; with 3 children it is position 4. Expanding group 1
			// collapses group 0, so only one group is open at a time.
			groups.performItemClick(null, 1 + groups.getExpandableListAdapter().getChildrenCount(0), 0);
			assertTrue(groups.isGroupExpanded(1));
			assertFalse(groups.isGroupExpanded(0));
			// Once group 0 has collapsed, group 1's header is at flat position 1, so position 2 is
			// its first child, which loads the notice board list.
			groups.performItemClick(null, 2, 0);
			assertEquals(domain + "/_board/bbs_list/notice/", url(main));
			openDrawer(main);
			// The home button reloads the bare domain.
			main.findViewById(TestUtil.HOME_BUTTON).performClick();
			assertEquals(domain, url(main));
		}
	}

	@Test
	public void backClosesDrawerThenGoesBackThenAsksToExit() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		WebView webView = main.findViewById(R.id.drawer_layout_webview);
		// On a fresh screen the web view has no history, so the first back press asks whether to
		// quit.
		main.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.str_quit_app), shadowOf(exit).getMessage().toString());
		exit.dismiss();

		openDrawer(main);
		ListView list = main.findViewById(R.id.drawer_layout_list);
		list.performItemClick(null, 2, list.getAdapter().getItemId(2));
		// the engine's part: both pages were shown
		shadowOf(webView).pushEntryToHistory(AppConfig.getInstance().getDomainUrl());
		// The second entry is the page the menu item just loaded, so the web view has a page to go
		// back to.
		shadowOf(webView).pushEntryToHistory(TestUtil.lastUrl(webView));
		// Cleared so that the null check after the next back presses proves that no new dialog
		// appeared.
		ShadowAlertDialog.reset();
		openDrawer(main);
		// With the drawer open, back only closes it and does not touch the web history.
		main.onBackPressed();
		assertFalse(drawer(main).isDrawerOpen(main.findViewById(R.id.drawer_layout_menu)));
		// The next back press goes back in the web history exactly once and shows no quit prompt.
		main.onBackPressed();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With the history used up, back asks to quit again.
		main.onBackPressed();
		exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the positive button posted, after which the activity is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
