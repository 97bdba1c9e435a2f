/*
 * Tests what startup leaves behind and how each skin rebuilds the main screen. The first test
 * checks that the home page was loaded with a "client" header, that the menu is filled, that the
 * progress bar is hidden and that the Parse installation was saved with guest member fields and
 * the site id. buildSkin writes a skin to AppConfig, rebuilds through onParseInitComplete and
 * asserts that the home page was loaded again. The second test checks that skins 2 and 3 use their
 * own expandable adapters and that skin 4 builds a layout without the drawer.
 */
package com.jalvavia.app.taekwondobusan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.ui.themeB.ListViewAdapterB;
import com.jalvavia.app.taekwondobusan.ui.themeC.ListViewAdapterC;

import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;
import com.parse.ParseInstallation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void keyServerConfiguresAppAndParseInstallationIsSaved() throws Exception {
		SlidingMenuActivity activity = TestUtil.startMainScreen();

		WebView webView = activity.findViewById(R.id.drawer_layout_webview);
		assertEquals("http://sitehost.example", TestUtil.lastUrl(webView));
		// The extra header is sent along with the page load.
		assertEquals("android", shadowOf(webView).getLastAdditionalHttpHeaders().get("client"));
		ListView menu = activity.findViewById(R.id.drawer_layout_list);
		// The default skin fills a plain ListView with more than 30 entries.
		assertTrue(menu.getAdapter().getCount() > 30);
		assertEquals(View.GONE, activity.findViewById(R.id.webview_progress).getVisibility());

		// TestUtil.installation fetches the saved installation by id as JSON.
		JSONObject installation = TestUtil.installation(ParseInstallation.getCurrentInstallation().getInstallationId());
		assertEquals("", installation.getString("member_id"));
		// Before any login the member level is 0.
		assertEquals(0, installation.getInt("member_level"));
		assertEquals("taekwondobusan", installation.getString("webid"));
	}

	private static void buildSkin(SlidingMenuActivity activity, int skin) {
		AppConfig.getInstance().setAppSkin(skin);
		activity.onParseInitComplete(true, 200);
		assertEquals("http://sitehost.example", TestUtil.lastUrl(activity.findViewById(R.id.drawer_layout_webview)));
	}

	@Test
	public void eachSkinBuildsItsOwnLayoutAndMenu() {
		SlidingMenuActivity activity = TestUtil.startMainScreen();

		buildSkin(activity, 2);
		// Skin 2 puts an ExpandableListView with ListViewAdapterB and 7 groups at the same list
		// id.
		ExpandableListView menuB = activity.findViewById(R.id.drawer_layout_list);
		assertTrue(menuB.getExpandableListAdapter() instanceof ListViewAdapterB);
		assertEquals(7, menuB.getExpandableListAdapter().getGroupCount());

		buildSkin(activity, 3);
		ExpandableListView menuC = activity.findViewById(R.id.drawer_layout_list);
		assertTrue(menuC.getExpandableListAdapter() instanceof ListViewAdapterC);
		assertEquals(7, menuC.getExpandableListAdapter().getGroupCount());

		// Skin 4 builds a layout with neither the drawer layout nor the menu list, so both lookups
		// return null.
		buildSkin(activity, 4);
		assertNull(activity.findViewById(R.id.drawer_layout_layout));
		assertNull(activity.findViewById(R.id.drawer_layout_list));
	}
}
