/*
 * Settings screen with a push-notification toggle, a help button that only shows a toast, the
 * provision and policy pages, and an app-version dialog. init binds each button to this activity
 * as click listener and shows the stored push flag. onClick dispatches on the tapped view: it
 * flips the flag in AppConfig, starts SimpleWebView with a document type, or builds the version
 * dialog. mDialog holds at most one dialog, and onDestroy dismisses it if it is still showing.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.R;

public class SettingActivity extends AnimationActivity implements View.OnClickListener {
	private TopBarView mTopBar;
	private ImageButton mBtnPush;
	private LinearLayout mPushLayout;
	private Button mBtnHelp;
	private Button mBtnProvision;
	private Button mBtnPolicy;
	private Button mBtnVersion;
	
	/**
	 * At most one version dialog is kept here; showVersionDialog drops any old one first, and the
	 * OK button nulls the field.
	 */
	private Dialog mDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A dialog still showing when the activity is destroyed is dismissed here, so it is not
		// left attached to the closing window.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
			mDialog = null;
		}
	}
	
	private void init() {
		mTopBar = (TopBarView) findViewById(R.id.topbar);
		mTopBar.setBackButtonOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		mTopBar.setTitleText(getString(R.string.str_setting));
		
		mBtnPush = (ImageButton) findViewById(R.id.btn_push_box);
		mBtnPush.setOnClickListener(this);
		
		mPushLayout = (LinearLayout) findViewById(R.id.btn_push);
		mPushLayout.setOnClickListener(this);
		
		mBtnHelp = (Button) findViewById(R.id.btn_help);
		mBtnHelp.setOnClickListener(this);
		
		mBtnProvision = (Button) findViewById(R.id.btn_provision);
		mBtnProvision.setOnClickListener(this);
		
		mBtnPolicy = (Button) findViewById(R.id.btn_policy);
		mBtnPolicy.setOnClickListener(this);
		
		mBtnVersion = (Button) findViewById(R.id.btn_version);
		mBtnVersion.setOnClickListener(this);
		
		// check_b marks push as on and check_a as off, the same mapping onClick uses after a
		// toggle.
		boolean b = AppConfig.getInstance().getPushOnOff();
		mBtnPush.setImageResource( (b) ? R.drawable.check_b : R.drawable.check_a);
	}

	@Override
	public void onClick(View v) {
		// The checkbox image and the row around it both toggle the flag.
		if ( v.equals(mBtnPush) || v.equals(mPushLayout) ) {
			AppConfig cfg = AppConfig.getInstance();
			boolean b = cfg.getPushOnOff();
			cfg.setPushOnOff( !b );
			// !b is the value just saved, so the image follows it; e.g. stored false becomes true
			// and shows check_b.
			mBtnPush.setImageResource( (!b) ? R.drawable.check_b : R.drawable.check_a );
		} else if (v.equals(mBtnHelp)) {
			// TODO: 앱 사용 가이드 화면구현
			Toast.makeText(this, getString(R.string.str_under_consruction), Toast.LENGTH_LONG).show();
		} else if (v.equals(mBtnVersion)) {
			showVersionDialog();
		} else if (v.equals(mBtnProvision)) {
			Intent intent = new Intent(this, SimpleWebView.class);
			intent.putExtra(SimpleWebView.SWVIEW_EXTRA_TYPE, SimpleWebView.SWVIEW_PROVISION);
			startActivity(intent);
		} else if (v.equals(mBtnPolicy)) {
			Intent intent = new Intent(this, SimpleWebView.class);
			intent.putExtra(SimpleWebView.SWVIEW_EXTRA_TYPE, SimpleWebView.SWVIEW_POLICY);
			startActivity(intent);
		}
	}
	
	private void showVersionDialog() {
		if (mDialog != null) {
			if (mDialog.isShowing()) mDialog.dismiss();
			mDialog = null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.str_version);
		builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				// Uses the field rather than the dialog argument, so it relies on mDialog still
				// pointing at this dialog.
				mDialog.dismiss();
				mDialog = null;
			}
		});
		// If the package lookup throws, the message stays "v " with no version name; finally still
		// sets it, so the dialog shows either way.
		String contents = "v ";
		try {
			PackageManager pm = getPackageManager();
	        PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
	        contents += pi.versionName;
	    } catch (Exception e) {
	    } finally {
	    	builder.setMessage(contents);
	    }
		
		mDialog = builder.create();
		mDialog.show();
	}
	
}
