/*
 * Shows one server page in a WebView, chosen by the int extra SWVIEW_EXTRA_TYPE (SWVIEW_PROVISION
 * or SWVIEW_POLICY). The type sets both the top-bar title and the member.php document appended to
 * AppConfig's domain URL.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;

public class SimpleWebView extends AnimationActivity {
	public static final String SWVIEW_EXTRA_TYPE = "swview_type";
	public static final int SWVIEW_PROVISION = 0;
	public static final int SWVIEW_POLICY = 1;
	
	private TopBarView mTopBar;
	private int mType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_webview_activity);
		init();
	}
	
	private void init() {
		mTopBar = (TopBarView) findViewById(R.id.topbar);
		mTopBar.setBackButtonOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		// A missing extra defaults to provision. Any value other than 0 gets the policy title, but
		// only 1 adds a path, so e.g. type 5 loads the bare domain URL.
		mType = getIntent().getIntExtra(SWVIEW_EXTRA_TYPE, SWVIEW_PROVISION);
		if (mType == SWVIEW_PROVISION) {
			mTopBar.setTitleText(getString(R.string.str_provision));
		} else {
			mTopBar.setTitleText(getString(R.string.str_policy));
		}
		
		WebView webView = (WebView) findViewById(R.id.webview);
		
		String url = AppConfig.getInstance().getDomainUrl();
		if (mType == SWVIEW_PROVISION) {
			url += "/member.php?doc=provision";
		} else if (mType == SWVIEW_POLICY) {
			url += "/member.php?doc=policy";
		}
		Logger.d(this, "url : " + url);
		webView.loadUrl(url);
	}
}
