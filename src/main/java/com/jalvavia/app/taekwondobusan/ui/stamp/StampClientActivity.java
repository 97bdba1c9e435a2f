/*
 * Shows a member their stamp card. On creation it asks the server for the current count and
 * renders a QR code holding the encrypted tag, user sequence and user id, which StampAdminActivity
 * scans. Tapping the QR code opens an enlarged copy, and tapping the copy closes it. A broadcast
 * with ACTION_UPDATE_STAMP hides the enlarged copy and asks for the count again. Replies pass
 * through mHandler to refreshStamp, which draws the ten-slot card and the number of completed
 * cards.
 */
package com.jalvavia.app.taekwondobusan.ui.stamp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.CommonUtils;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.network.AES256Cipher;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_checkStamp;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_checkStamp;
import com.jalvavia.app.taekwondobusan.ui.AppBaseActivity;
import com.jalvavia.app.taekwondobusan.ui.QRCodeEncoder;
import com.jalvavia.app.taekwondobusan.ui.TopBarView;

public class StampClientActivity
	extends AppBaseActivity
	implements View.OnClickListener, RPCListener
{

	private final int HANDLE_REFRESH_STAMP	= 100;
	
	/**
	 * Other components can broadcast this action to make the screen fetch the count again. The
	 * receiver is registered in onCreate and unregistered in onDestroy.
	 */
	public static final String ACTION_UPDATE_STAMP	= "com.jalvavia.action.updatestamp";
	
	private TopBarView mTopBar = null;
	private ImageView mImgQRCode = null;
	private TextView mTxtUseCount = null;
	private int mStampCount = 0;
	private FrameLayout mQRExpandLayout = null;
	private ImageView mImgQRCodeEx = null;

	/**
	 * Ten stamp slots make one card; refreshStamp and the button lookup both assume exactly ten.
	 */
	private ImageButton[] mBtns = new ImageButton[10];
	
	private BroadcastReceiver mReceiver = null;
	
	private Handler mHandler	= new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == HANDLE_REFRESH_STAMP) {
				refreshStamp();
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stamp_client_activity);
		requestCount();
		init();
		
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				mQRExpandLayout.setVisibility(View.GONE);
				requestCount(); // refresh
			}
		};
		
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(ACTION_UPDATE_STAMP);
		registerReceiver(mReceiver, iFilter);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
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
		mTxtUseCount = (TextView)findViewById(R.id.txt_use_count);
		
		for(int i=0; i<mBtns.length; i++) {
			// Relies on the ten button ids being consecutive resource values starting at
			// btn_stamp_0.
			mBtns[i] = (ImageButton)findViewById(R.id.btn_stamp_0 + i);
		}
		
		try {
			int uSeq = AppConfig.getInstance().getUserSeq();
			String uId = AppConfig.getInstance().getUserId();
			
			// The plain text is the tag, the sequence and the id joined by TOKEN_STRING;
			// StampAdminActivity splits it back in that order.
			String str = "taekwondobusan"
					+ RPCDefine.TOKEN_STRING
					+ uSeq
					+ RPCDefine.TOKEN_STRING
					+ uId;
			final String encrypted = AES256Cipher.AES_Encode(str, AES256Cipher.AES_KEY);
			
			// The code is sized to the screen's smaller dimension, and the same bitmap is used for
			// both the small and the enlarged view.
			QRCodeEncoder encoder = new QRCodeEncoder(encrypted, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), CommonUtils.getSmallDimension(this));
			Bitmap bit = encoder.encodeAsBitmap();
			mImgQRCode = (ImageView)findViewById(R.id.stamp_qrcode);
			mImgQRCode.setImageBitmap(bit);
			mImgQRCode.setOnClickListener(this);
			
			mQRExpandLayout = (FrameLayout)findViewById(R.id.qr_expand_layout);
			mImgQRCodeEx = (ImageView)findViewById(R.id.stamp_qrcode_ex);
			mImgQRCodeEx.setImageBitmap(bit);
			mImgQRCodeEx.setOnClickListener(this);
			
		} catch (Exception e) {
			// Any failure while building, encrypting or encoding only prints the stack trace.
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if(v.equals(mImgQRCode)) {
			mQRExpandLayout.setVisibility(View.VISIBLE);
		}
		else if(v.equals(mImgQRCodeEx)) {
			mQRExpandLayout.setVisibility(View.GONE);
		}
	}
	
	private void refreshStamp() {
		// 칸마다 빈 스탬프 이미지로 초기화
		for(int i=0; i<10; i++) {
			// Relies on the empty-slot drawables being consecutive resource values starting at
			// stamp_0.
			mBtns[i].setImageDrawable(getResources().getDrawable(R.drawable.stamp_0 + i));
		}
		// 적립한 숫자까지 스탬프로 표시
		int star = mStampCount % 10;
		for(int i=0; i<star; i++) {
			mBtns[i].setImageDrawable(getResources().getDrawable(R.drawable.stamp));
		}
		// 사용 횟수 표시
		mTxtUseCount.setText(getString(R.string.str_stamp_use_count) + (mStampCount / 10));
	}
	
	private void requestCount() {
		RPC_checkStamp rpc = new RPC_checkStamp(this);
		AppConfig config = AppConfig.getInstance();
		rpc.setData("taekwondobusan", config.getUserId(), config.getUserSeq());
		rpc.build();
		rpc.send();
	}
	
	@Override
	public void onResponse(int requestId, RPCParser protoData) {
		if(protoData != null && protoData.resCode == 200) {
			if(protoData.getFunction().equals(RPCDefine.FUNC_CHECKSTAMP)) {
				Res_checkStamp res = (Res_checkStamp)protoData;
				if(res.parsing()) {
					// The card is redrawn only for a parsed reply with code 200 and result 1; any
					// other reply leaves the card as it is.
					if(res.result == 1) {
						mStampCount = res.getStampCount();
						mHandler.sendEmptyMessage(HANDLE_REFRESH_STAMP);
					}
				}
			}
		}
	}
	
	@Override
	public void onFailed(int requestId, int httpCode, String exception) {
		// A failed request is only logged, so the card keeps its last drawn state.
		Logger.e(this, "Request Failed + " + requestId + "/" + httpCode + "/" + exception);
		
	}
	
}
