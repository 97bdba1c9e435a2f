/*
 * Keeps the app's settings and the logged-in user's details in one private SharedPreferences file,
 * and builds the site's addresses from the stored domain. The singleton holds no values of its
 * own: each getter reads the file afresh and each setter commits at once, so every caller sees the
 * latest write. Every call goes through AppBaseActivity.context, which must be set before the
 * first one.
 */
package com.jalvavia.app.taekwondobusan;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvavia.app.taekwondobusan.ui.AppBaseActivity;

import java.net.URLEncoder;

/**
 * The app's settings and the logged-in user, kept in the app's SharedPreferences. Until the key
 * server first answers, the defaults are skin 1, no options, no domain, no user and push on.
 */
public class AppConfig {
	/**
	 * Name of the preferences file; renaming it leaves all earlier stored values behind in the old
	 * file.
	 */
	private static final String PREFS = "app_config";

	private static final String KEY_DOMAIN = "domain";
	private static final String KEY_APP_ID = "application_id";
	private static final String KEY_CLIENT_KEY = "client_key";
	private static final String KEY_SKIN = "app_skin";
	private static final String KEY_OPT = "app_opt";
	private static final String KEY_TEL = "tel";
	private static final String KEY_PRODUCT_TYPE = "product_type";
	private static final String KEY_MALL_TYPE = "mall_type";
	private static final String KEY_APP_RAN = "app_ran";
	private static final String KEY_LAST_PAGE = "last_page";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_USER_NAME = "user_name";
	private static final String KEY_USER_SEQ = "user_seq";
	private static final String KEY_USER_LEVEL = "user_level";
	private static final String KEY_PUSH = "push_on";

	/**
	 * Created by the first getInstance; the synchronized getter keeps two threads from making two
	 * instances.
	 */
	private static AppConfig sInstance = null;

	public static synchronized AppConfig getInstance() {
		if (sInstance == null) sInstance = new AppConfig();
		return sInstance;
	}

	/**
	 * Looked up on each call rather than kept, so it works from a receiver as long as
	 * AppBaseActivity.context has been set.
	 */
	private SharedPreferences prefs() {
		return AppBaseActivity.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private void put(String key, String value) {
		// commit writes synchronously, so the value is saved before the setter returns.
		prefs().edit().putString(key, value).commit();
	}

	/**
	 * Each key is stored as one type only; reading an int key with getString would throw
	 * ClassCastException.
	 */
	private void put(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public String getDomain() { return prefs().getString(KEY_DOMAIN, null); }
	public void setDomain(String domain) { put(KEY_DOMAIN, domain); }

	public String getApplicationId() { return prefs().getString(KEY_APP_ID, null); }
	public void setApplicationId(String id) { put(KEY_APP_ID, id); }

	public String getClientKey() { return prefs().getString(KEY_CLIENT_KEY, null); }
	public void setClientKey(String key) { put(KEY_CLIENT_KEY, key); }

	public int getAppSkin() { return prefs().getInt(KEY_SKIN, 1); }
	public void setAppSkin(int skin) { put(KEY_SKIN, skin); }

	public String getAppOpt() { return prefs().getString(KEY_OPT, ""); }
	public void setAppOpt(String opt) { put(KEY_OPT, opt); }

	public void setTel(String tel) { put(KEY_TEL, tel); }
	public void setProductType(String type) { put(KEY_PRODUCT_TYPE, type); }
	public void setMallType(String type) { put(KEY_MALL_TYPE, type); }

	/**
	 * True until setAppRan has stored the flag once.
	 */
	public boolean getIsAppFirstRun() { return !prefs().getBoolean(KEY_APP_RAN, false); }
	public void setAppRan() { prefs().edit().putBoolean(KEY_APP_RAN, true).commit(); }

	public String getLastPage() { return prefs().getString(KEY_LAST_PAGE, null); }
	public void setLastPage(String url) { put(KEY_LAST_PAGE, url); }

	public String getUserId() { return prefs().getString(KEY_USER_ID, null); }
	public void setUserId(String id) { put(KEY_USER_ID, id); }

	public String getUserName() { return prefs().getString(KEY_USER_NAME, null); }
	public void setUserName(String name) { put(KEY_USER_NAME, name); }

	public int getUserSeq() { return prefs().getInt(KEY_USER_SEQ, 0); }
	public void setUserSeq(int seq) { put(KEY_USER_SEQ, seq); }

	public int getUserLevel() { return prefs().getInt(KEY_USER_LEVEL, 0); }
	public void setUserLevel(int level) { put(KEY_USER_LEVEL, level); }

	public boolean getPushOnOff() { return prefs().getBoolean(KEY_PUSH, true); }
	public void setPushOnOff(boolean on) { prefs().edit().putBoolean(KEY_PUSH, on).commit(); }

	/** The site's address, http:// and the domain that the key server gave. */
	public String getDomainUrl() {
		return "http://" + getDomain();
	}

	/** An address on the association's server, path beginning with '/'. */
	public String getUrl(String path) {
		return getDomainUrl() + path;
	}

	public String getLoginPage(String userId) {
		return getUrl("/member.php?act=login&id=" + encode(userId));
	}

	/** The page that opens url within the session of the logged-in user id. */
	public String getSessionPage(String id, String url) {
		return getUrl("/member.php?act=session&id=" + encode(id) + "&url=" + encode(url));
	}

	public String getLogoutDomain() {
		return getUrl("/member.php?act=logout");
	}

	/**
	 * Form encoding: spaces become "+", so "a b&c" gives "a+b%26c". A null value throws inside
	 * URLEncoder, is caught and comes back null, which the callers append as "null".
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}
}
