/*
 * Lets staff adjust a member's stamp count. On creation it opens a barcode scanner, decrypts the
 * scanned text into a tag, a sequence number and a user id, and asks the server for that user's
 * count with RPC_checkStamp. The use, minus and plus buttons change a pending adjustment that is
 * kept apart from the server count. Done sends the adjustment through RPC_adjustStamp after the
 * user confirms. Replies reach onResponse and are posted to mHandler, which refreshes the total or
 * shows a result dialog; a successful send closes the activity.
 */
package com.jalvavia.app.taekwondobusan.ui.stamp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.jalvavia.app.taekwondobusan.CommonUtils;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.network.AES256Cipher;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_adjustStamp;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_checkStamp;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_adjustStamp;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_checkStamp;
import com.jalvavia.app.taekwondobusan.ui.AppBaseActivity;
import com.jalvavia.app.taekwondobusan.ui.TopBarView;

public class StampAdminActivity
	extends AppBaseActivity
	implements RPCListener, View.OnClickListener
{

	/**
	 * Message codes for mHandler; each code maps to one UI action in handleMessage.
	 */
	private final int HANDLE_REFRESH_STAMP	= 100;
	private final int HANDLE_SEND_OK		= 101;
	private final int HANDLE_SEND_FAIL		= 102;
	
	private TopBarView mTopBar = null;
	private TextView mTxtTotal = null;
	private TextView mTxtAdjust = null;
	private Button mBtnUse = null, mBtnSub = null, mBtnAdd = null, mBtnDone = null;
	
	/**
	 * mStampCount is the last count reported by the server. mAdjustCount is the pending change,
	 * which is added to that count for display and sent unchanged when confirmed.
	 */
	private int mStampCount = 0, mAdjustCount = 0;
	private String mUserId = null;
	private int mUserSeq = 0;
	
	/**
	 * The Handler is created while the activity is being constructed, and network callbacks change
	 * views only through it.
	 */
	private Handler mHandler	= new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == HANDLE_REFRESH_STAMP) {
				mTxtTotal.setText(mStampCount + "");
			}
			else if(msg.what == HANDLE_SEND_OK) {
				showResultDialog(true);
			}
			else if(msg.what == HANDLE_SEND_FAIL) {
				showResultDialog(false);
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stamp_admin_activity);
		// The scanner starts before the views are bound; its result comes back later through
		// onActivityResult.
		startZBar();
		init();
	}
	
	private void init() {
		mTopBar = (TopBarView)findViewById(R.id.topbar);
		mTopBar.setBackButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTopBar.setTitleText(getString(R.string.str_stamp));
		
		mTxtTotal = (TextView)findViewById(R.id.stamp_total);
		mTxtAdjust = (TextView)findViewById(R.id.stamp_adjust);
		mBtnUse = (Button)findViewById(R.id.btn_use);
		mBtnUse.setOnClickListener(this);
		mBtnSub = (Button)findViewById(R.id.btn_sub);
		mBtnSub.setOnClickListener(this);
		mBtnAdd = (Button)findViewById(R.id.btn_add);
		mBtnAdd.setOnClickListener(this);
		mBtnDone = (Button)findViewById(R.id.btn_done);
		mBtnDone.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(mBtnDone)) {
			// Done does nothing while the adjustment is zero.
			if(mAdjustCount != 0) showSendDialog();
			return;
		}
		else if(v.equals(mBtnUse)) {
			// Pressing use disables plus and minus, and pressing plus or minus disables use. One
			// session therefore either redeems stamps or adds and removes them, never both.
			mBtnAdd.setEnabled(false);
			mBtnSub.setEnabled(false);
			// Stamps are redeemed in blocks of ten, only while the total stays at zero or above.
			// With a count of 23, presses give -10 and then -20; a third press leaves -20 because
			// 23 - 30 < 0.
			if(mStampCount+mAdjustCount-10 >= 0) {
				mAdjustCount -= 10;
			}
			mTxtAdjust.setText(mAdjustCount + "");
		}
		else if(v.equals(mBtnSub)) {
			mBtnUse.setEnabled(false);
			// Minus only takes back pending additions and never moves the adjustment below zero.
			if(mAdjustCount > 0) mAdjustCount--;
			mTxtAdjust.setText(mAdjustCount + "");
		}
		else if(v.equals(mBtnAdd)) {
			mBtnUse.setEnabled(false);
			mAdjustCount++;
			mTxtAdjust.setText(mAdjustCount + "");
		}
		// The total view shows the server count plus the pending adjustment; for example, 23 with
		// -10 shows 13. Done returns before reaching this line.
		mTxtTotal.setText((mStampCount+mAdjustCount) + "");
	}
	
	private void showSendDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String first = getString(R.string.str_stamp_send);
		// A positive adjustment is labelled as earned; a negative one is labelled as deducted and
		// shown as its absolute value.
		if(mAdjustCount > 0) {
			first +=  ("\n적립 : " + mAdjustCount); 
		}
		else {
			first +=  ("\n차감 : " + Math.abs(mAdjustCount)); 
		}
		builder.setMessage(first)
			.setCancelable(false)
			.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Send !
					sendData();
					dialog.dismiss();
				}
			})
			.setNegativeButton(getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void showResultDialog(final boolean result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String msg = result ? getString(R.string.str_stamp_send_ok) : getString(R.string.str_stamp_send_fail);
		builder.setMessage(msg)
			.setCancelable(false)
			.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// After a success, OK closes the activity; after a failure, it only dismisses
					// the dialog so the send can be tried again.
					if(result) {
						finish();
					}
					else {
						dialog.dismiss();
					}
				}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void sendData() {
		RPC_adjustStamp rpc = new RPC_adjustStamp(this);
		// Sends the user id and sequence taken from the scan, together with the signed adjustment.
		rpc.setData("taekwondobusan",  mUserId, mUserSeq, mAdjustCount);
		rpc.build();
		rpc.send();
	}
	
	private void startZBar() {
		if(CommonUtils.isCameraAvailable(this)) {
			Intent intent = new Intent(this, ZBarScannerActivity.class);
			startActivityForResult(intent, RESULT_QR_BAR_SCAN);
		}
		else {
			Toast.makeText(this, "Rear Facing Camera Unavailable", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// If the scan is cancelled or fails, the activity closes.
		if (requestCode == RESULT_QR_BAR_SCAN) {
	    	if (resultCode == RESULT_OK) {
				decodeQrData(intent.getStringExtra("SCAN_RESULT"));
	        } 
	        else {
	            finish();
	        }
	    } 
	}
	
	private void decodeQrData(String raw) {
		if(raw == null) {
			Logger.e(this, "Scan data is null");
		}
		
		Logger.e(this, "Scan Raw data : " + raw);
		try {
			String decoded = AES256Cipher.AES_Decode(raw, AES256Cipher.AES_KEY);
			// The separator is escaped so the split treats it literally. The expected fields are
			// tag, sequence and user id in that order, matching what StampClientActivity encodes.
			String[] raws = decoded.split("\\" + RPCDefine.TOKEN_STRING);
			Logger.d(this, "Decoded : " + decoded + ", " + raws.length);
			for(String part : raws) {
				Logger.d(this, part);
			}
			// 패키지명 체크
			if(!raws[0].equals("taekwondobusan")) {
				Toast.makeText(this, getString(R.string.str_stamp_err_1), Toast.LENGTH_LONG).show();
				return;
			}
			// uid 체크
			if(raws[2] == null || raws[2].length() == 0) {
				Toast.makeText(this, getString(R.string.str_stamp_err_2), Toast.LENGTH_LONG).show();
				return;
			}
			mUserId = raws[2];
			// A decrypt failure, a missing field or a non-numeric sequence ends in the catch
			// block, which shows the same message as a wrong tag.
			mUserSeq = Integer.parseInt(raws[1]);
			
			RPC_checkStamp rpc = new RPC_checkStamp(this);
			rpc.setData("taekwondobusan", mUserId, mUserSeq);
			rpc.build();
			rpc.send();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, getString(R.string.str_stamp_err_1), Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onResponse(int requestId, RPCParser protoData) {
		if(protoData == null) return;
		// Only replies with code 200 are handled; other replies are ignored without showing
		// anything.
		if(protoData != null && protoData.resCode == 200) {
			if(protoData.getFunction().equals(RPCDefine.FUNC_CHECKSTAMP)) {
				Res_checkStamp res = (Res_checkStamp)protoData;
				if(res.parsing()) {
					if(res.result == 1) {
						mStampCount = res.getStampCount();
						// A fresh count from the server resets the pending adjustment to zero.
						mAdjustCount = 0;
						mHandler.sendEmptyMessage(HANDLE_REFRESH_STAMP);
					}
				}
			}
			else if(protoData.getFunction().equals(RPCDefine.FUNC_ADJUSTSTAMP)) {
				Res_adjustStamp res = (Res_adjustStamp)protoData;
				if(res.parsing()) {
					if(res.result == 1) {
						mHandler.sendEmptyMessage(HANDLE_SEND_OK);
					}
					else {
						// A reply that parses with a result other than 1 shows the failure dialog;
						// a reply that does not parse shows no dialog.
						mHandler.sendEmptyMessage(HANDLE_SEND_FAIL);
					}
				}
			}
		}
	}
	@Override
	public void onFailed(int requestId, int httpCode, String exception) {
		
	}
}
