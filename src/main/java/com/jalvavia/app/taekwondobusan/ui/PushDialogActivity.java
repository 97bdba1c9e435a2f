/*
 * Shows an incoming push as a non-cancelable alert, waking the display and showing over the lock
 * screen when the screen is off. The title line comes from push_type and the body from push_msg.
 * The view button opens SlidingMenuActivity with the push url, while the close button just ends
 * the activity.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;

public class PushDialogActivity extends Activity
{
	public static final String PUSH_KEY_URL				= "url";
	
	/**
	 * Values read from the push_type extra; a missing extra counts as PUSH_TYPE_REPLY, and any
	 * other value leaves the title null.
	 */
	private final int PUSH_TYPE_REPLY				= 0;
	private final int PUSH_TYPE_ADMIN				= 1;
	private final int PUSH_TYPE_USER				= 2;
	private final int PUSH_TYPE_UPDATE_STAMP		= 100;
	
	private Intent intent		= null;
	private AlertDialog.Builder builder = null;
	private String mOpenUrl 	= null;
	private String mMessage 	= null;
	
	private PowerManager pm		= null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		int type 			= 0;
		String title 		= null;
		
		super.onCreate(savedInstanceState);
		pm 		= (PowerManager)getSystemService(Context.POWER_SERVICE);

				
		// The window flags and theme are applied before setContentView, so the dialog appears over
		// the lock screen and turns the display on.
		if(pm.isScreenOn() == false)
		{
			Logger.e("PushDialogActivity", "isScreenOff");
			//화면이  off인 상태
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
					);
			setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		}
		else
		{
			Logger.e("PushDialogActivity", "isScreenOn");
		}
		
		
		setContentView(R.layout.activity_push_dialog);
		
		intent = getIntent();
		mOpenUrl = intent.getStringExtra(PUSH_KEY_URL);
		mMessage = intent.getStringExtra("push_msg");
		
		type = intent.getIntExtra("push_type", PUSH_TYPE_REPLY);
		Resources r = getResources();
		
		if(type == PUSH_TYPE_ADMIN)
			title = r.getString(R.string.str_push_admin);
		else if(type == PUSH_TYPE_REPLY)
			title = r.getString(R.string.str_push_reply);
		else if(type == PUSH_TYPE_USER)
			title = r.getString(R.string.str_push_write);
		else if(type == PUSH_TYPE_UPDATE_STAMP)
			title = r.getString(R.string.str_push_stamp);
		
		// The two-argument builder that takes a theme constant exists only from Honeycomb on.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
			builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		else
			builder = new AlertDialog.Builder(this);
			
		
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(title + "\n" + mMessage);
		builder.setIcon(R.drawable.ic_launcher);
		// Back presses and outside touches do not dismiss the dialog, so it ends only through one
		// of the two buttons, each of which finishes the activity.
		builder.setCancelable(false);
		// OK Button
		builder.setPositiveButton("보기", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				//WebView Open
				
				Intent openIntent = new Intent(PushDialogActivity.this, SlidingMenuActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a SlidingMenuActivity already in the task,
				// closing the activities above it and delivering the url to it as a new intent
				// instead of creating another copy.
				openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				openIntent.putExtra(PUSH_KEY_URL, mOpenUrl);
				startActivity(openIntent);
				
				dialog.dismiss();
				finish();
			}
		});
		// Close Button
		builder.setNegativeButton("닫기", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				finish();
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						);
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
}
