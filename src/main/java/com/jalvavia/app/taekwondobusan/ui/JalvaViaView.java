/*
 * WebView that sends a fixed "client: android" HTTP header with each page loaded through the
 * one-argument loadUrl.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;

public class JalvaViaView extends WebView {
	private HashMap<String, String> mHttpHeader = new HashMap<String, String>();
	
	public JalvaViaView(Context context) {
		super(context);
		init(context);
	}
	
	public JalvaViaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		mHttpHeader.put("client", "android");
	}

	@Override
	public void loadUrl(String url) {
		// Goes through the header-taking overload, so callers of loadUrl(url) never pass the map
		// themselves.
		super.loadUrl(url, mHttpHeader);
	}

}
