/*
 * Runs the shared startup flow for the app's screens: onCreate shows a spinning progress wheel and
 * stores the activity in the static context, getApplicationKey sends a key request whose reply
 * fills the AppConfig singleton, and initParse then sets up Parse and saves the current
 * installation. Results go back through two listeners, ServerConnectListener after the key reply
 * or failure and then ParseInitListener after the installation save. onCreate must run before
 * initParse, since the Parse configuration builder reads the static context.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;
import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.CommonUtils;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_getKey;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_getKey;

public class AppBaseActivity extends AnimationActivity
{
	/**
	 * getApplicationKey sets both listeners, and setParseInitListener can also replace
	 * mPIListener; each is read only when a later callback arrives.
	 */
	private ParseInitListener mPIListener 	= null;
	private ServerConnectListener mSCListener 	= null;
	private ProgressWheel mSpinner = null;
	
	/**
	 * Request codes for startActivityForResult; in this class only RESULT_CODE_LOGIN is used, by
	 * openLoginActivity.
	 */
	protected final int 	RESULT_CODE_LOGIN			= 100;
	protected final int 	RESULT_QR_BAR_SCAN			= 200;
	protected final int 	RESULT_FILECHOOSER			= 300;
	protected final int 	RESULT_JSFILECHOOSER		= 400;
	protected final int 	RESULT_CODE_SETTING			= 500;
	
	/**
	 * Holds the most recently created instance, assigned in onCreate and handed to the Parse
	 * configuration builder in initParse.
	 */
	public static Context context		= null;
	
	/** Parse is initialized once per process, with the first keys given that are not null. */
	private static boolean sParseInitialized = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.base_activity);
		mSpinner = (ProgressWheel)findViewById(R.id.loading_progress);
		CommonUtils.setProgressWheel(this, mSpinner);
		// start spinning
		mSpinner.spin();
		mSpinner.setVisibility(ProgressWheel.VISIBLE);
		
		context 			= this;
	}
	
	
	
	public void setParseInitListener(ParseInitListener l)
	{
		this.mPIListener = l;
	}
	
	/**
	 * Both listeners are stored before sending, because ResponseGetKey reports through them when
	 * the reply or failure comes back.
	 */
	protected void getApplicationKey(ParseInitListener pi, ServerConnectListener sc)
	{
		mPIListener 		= pi;
		mSCListener			= sc;
		RPC_getKey msg 		= new RPC_getKey(new ResponseGetKey());
		
		msg.setAppId();
		msg.build();
		msg.send();
	}
	
	public class ResponseGetKey implements RPCListener
	{
    	@Override
    	public void onResponse(int type, RPCParser msg)
    	{
    		if(msg == null)
    			return;
    		if(msg.getFunction().equals(RPCDefine.FUNC_GETKEY) == true)
    		{
    			Res_getKey res = (Res_getKey)msg;
    			AppConfig info = AppConfig.getInstance();
    			// The key fields are cleared first, so a reply that fails to parse leaves them
    			// null rather than holding earlier values.
    			info.setApplicationId(null);
    			info.setClientKey(null);
    			info.setDomain(null);
    			
    			if(res.parsing() == true)
    			{
    				info.setDomain(res.domain);
    				info.setApplicationId(res.applicationId);
    				info.setClientKey(res.clientKey);

    				info.setAppSkin(res.appSkin);
    				info.setAppOpt(res.appOption);
    				info.setTel(res.tel);
    				info.setProductType(res.productType);
    				info.setMallType(res.mallType);
    				
    				
    			}
    			
    			// The server is reported as reached with code 200 whether or not parsing
    			// succeeded, and Parse setup follows with the keys carried by the reply.
    			mSCListener.onServerConnectComplete(true, 200);
    			initParse(res.applicationId, res.clientKey);
    		}
    	}

    	@Override
    	public void onFailed(int cmd, int errcode, String errStr)
    	{
    		// On a failed request Parse is still set up, using whatever keys AppConfig holds at
    		// that point.
    		if(mSCListener != null)
    		{
    			mSCListener.onServerConnectComplete(false, errcode);
    			
    			AppConfig info = AppConfig.getInstance();
    			initParse(info.getApplicationId() , info.getClientKey());
    		}
    	}
	}
	
	public void initParse(String appId, String key)
	{
		try
		{
			synchronized(AppBaseActivity.class)
			{
				// Null keys skip initialization without setting the flag, so a later call with
				// keys can still initialize; the installation steps below run either way.
				if(!sParseInitialized && appId != null && key != null)
				{
					Parse.initialize(new Parse.Configuration.Builder(context).applicationId(appId)
							.clientKey(key).server(RPCDefine.PARSE_SERVER_URL).build());
					sParseInitialized = true;
				}
			}
			ParseInstallation installation = ParseInstallation.getCurrentInstallation();
			AppConfig 		config	= AppConfig.getInstance();
			
			// The default member fields are written only while AppConfig reports a first run, and
			// setAppRan is called only after a successful save.
			if(config.getIsAppFirstRun() == true)
			{
				installation.put("member_id", "");
				installation.put("member_level", 0);
				installation.put("webid", "taekwondobusan");
			}
			
			installation.saveInBackground(new SaveCallback()
			{
				@Override
				public void done(ParseException e)
				{
					if(e == null)
					{
						Logger.i(this,"init Parse Done");
						AppConfig.getInstance().setAppRan();
						if(mPIListener != null)
							mPIListener.onParseInitComplete(true, 200);
						
						// Runs only when the save succeeds.
						stopSpinner();
					}
					else
					{
						e.printStackTrace();
						if(mPIListener != null)
							mPIListener.onParseInitComplete(false, e.getCode());
					}
				}
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
			// Any exception thrown in the steps above is reported as code -105.
			if(mPIListener != null)
				mPIListener.onParseInitComplete(false, -105);
		}
	}
	
	/**
	 * 로그인을 서비스 하는 Activity를 띄운다.
	 */
	public void openLoginActivity() 
	{
		Intent intent = new Intent(AppBaseActivity.this, LoginActivity.class);
		startActivityForResult(intent, RESULT_CODE_LOGIN);
	}
	
	protected void stopSpinner()
	{
		
		
	}
	
}
