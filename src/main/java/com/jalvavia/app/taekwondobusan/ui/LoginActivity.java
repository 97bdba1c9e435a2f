/*
 * Collects an id and password and sends them, with the current Parse installation's object id, in
 * a user-check request whose reply this activity handles as its own RPCListener. A parsed reply
 * saves the user's id, name, sequence and level into AppConfig, clears the last page, and returns
 * them as extras with RESULT_OK to the caller. Toasts and finish go through mHandler, so they run
 * on the main thread whichever thread delivers the callback.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.ParseInstallation;
import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_userCheck;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_userCheck;

public class LoginActivity extends AnimationActivity implements View.OnClickListener,RPCListener
{
	/**
	 * Extra keys of the result Intent built in loginSuccess, where EXTRA_TYPE holds
	 * RESULT_TYPE_LOGIN.
	 */
	public static final String EXTRA_LEVEL		= "level";
	public static final String EXTRA_TYPE		= "type";
	public static final String EXTRA_USERID		= "userid";
	public static final String EXTRA_USERNAME	= "userName";
	public static final String EXTRA_USERSEQ	= "seq";
	
	public static final String RESULT_TYPE_LOGIN	= "login";
	public static final String RESULT_TYPE_JOIN		= "join";
	
	private EditText 	mEditId 			= null;
	private EditText 	mEditPass 			= null;
	private Button 		mBtnDone 			= null;
	private String 		mObjectId			= null;
	private TopBarView 	mTopBar				= null;
	
	
	/**
	 * Message codes for mHandler; any other code is ignored.
	 */
	private final int HANDLE_LOGIN_FAILED	= 0;
	private final int HANDLE_REQUEST_FAILED	= 1;
	private final int HANDLE_FINISH			= 100;
	
	/**
	 * A Handler built with no Looper binds to the creating thread's looper; the activity is built
	 * on the main thread, so handleMessage runs there.
	 */
	private Handler mHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			if(msg.what == HANDLE_LOGIN_FAILED)
				showFailedDialog();
			else if(msg.what == HANDLE_REQUEST_FAILED)
				Toast.makeText(LoginActivity.this, getString(R.string.str_failed_title), Toast.LENGTH_SHORT).show();
			else if(msg.what == HANDLE_FINISH)
				closeActivity();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		
		init();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	private void init()
	{
		mEditId 	= (EditText)findViewById(R.id.login_edit_id);
		mEditPass 	= (EditText)findViewById(R.id.login_edit_passwd);
		mBtnDone	= (Button)findViewById(R.id.login_btn_done);
		mBtnDone.setOnClickListener(this);
		mTopBar						= (TopBarView)findViewById(R.id.topbar);
		mTopBar.setBackButtonOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// The back button closes without setting a result, so the caller gets
				// RESULT_CANCELED.
				finish();
			}
		});
		mTopBar.setTitleText(getString(R.string.str_login));
		
	}

	@Override
	public void onClick(View view) 
	{
		String id 		= null;
		String password	= null;
		
		if(view.equals(mBtnDone))
		{
			id 		= mEditId.getText().toString();
			password= mEditPass.getText().toString();
			// If either field is empty, nothing is sent and no message is shown.
			if(id != null && id.length() > 0 && password != null && password.length() > 0)
				loginProcess(id, password);
		}
	}
	
	private void loginProcess(String userId, String userPass)
	{
		RPC_userCheck user = new RPC_userCheck(this);
		// The request needs the installation's object id, which is null until Parse has saved the
		// installation; in that case nothing is sent and only an error is logged.
		mObjectId = ParseInstallation.getCurrentInstallation().getObjectId();
		
		if(mObjectId != null)
		{
			user.setUserData(userId, userPass, mObjectId);

			user.build();
			user.send();
		}
		else
		{
			Logger.e(this, "Object id is null");
		}
	}
	
	

	@Override
	public void onResponse(int type, RPCParser msg) 
	{
		Logger.e(this, "onResponse usercheck");
		
		if(msg == null)
			return;
		// Only a FUNC_USERCHECK response is handled; when parsing() fails the user is told and the
		// screen stays open.
		if(msg.getFunction().equals(RPCDefine.FUNC_USERCHECK) == true)
		{
			Res_userCheck res = (Res_userCheck)msg;
			if(res.parsing() == true)
			{
				//Success Login
				loginSuccess(res);
			}
			else
			{
				Logger.e(this, "Parse Error");
				mHandler.sendEmptyMessage(HANDLE_REQUEST_FAILED);
			}
		}
	}
	@Override
	public void onFailed(int cmd, int errcode, String errStr) 
	{
		// login failed
		if(errcode == -107)
		{
			mHandler.sendEmptyMessage(HANDLE_LOGIN_FAILED);
		}
		else
		{
			mHandler.sendEmptyMessage(HANDLE_REQUEST_FAILED);
		}
	}
	
	private void loginSuccess(Res_userCheck res)
	{
		AppConfig config = AppConfig.getInstance();
		
		config.setUserId(res.userId);
		// Any stored last page is cleared on a new login.
		config.setLastPage(null);
		config.setUserName(res.userName);
		config.setUserSeq(res.seq);
		config.setUserLevel(res.permission);
		
		Intent data = new Intent();
		data.putExtra(EXTRA_TYPE, RESULT_TYPE_LOGIN);
		data.putExtra(EXTRA_USERID, res.userId);
		data.putExtra(EXTRA_LEVEL, res.permission);
		data.putExtra(EXTRA_USERNAME, res.userName);
		data.putExtra(EXTRA_USERSEQ, res.seq);
		// The result is set before finishing, so the caller's onActivityResult receives these
		// extras.
		setResult(RESULT_OK, data);
		
		
		// Finishing is posted through mHandler rather than called directly, in the same way as the
		// failure toasts.
		mHandler.sendEmptyMessage(HANDLE_FINISH);
	}
	
	private void closeActivity()
	{
		finish();
	}
	
	private void showFailedDialog()
	{
		Toast.makeText(this, getResources().getString(R.string.str_err_login), Toast.LENGTH_SHORT).show();
	}
}
