/*
 * Coupon list screen. onCreate shows the progress wheel and requests the list over RPC. onResponse
 * stores the parsed coupons and posts HANDLE_RES_SUCCESS to mHandler, which hides the wheel and
 * filters the list into the adapter on the thread that created the handler. The All and Mine
 * buttons flip mIsAll and refilter the cached list with no new request. Tapping an unused coupon
 * fills an overlay with its details and a QR code of the encrypted user and coupon code; closing
 * the overlay by its button or by back hides it and requests the list again.
 */
package com.jalvavia.app.taekwondobusan.ui.coupon;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.CommonUtils;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.network.AES256Cipher;
import com.jalvavia.app.taekwondobusan.network.RPCListener;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_couponList;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_couponList;
import com.jalvavia.app.taekwondobusan.ui.AnimationActivity;
import com.jalvavia.app.taekwondobusan.ui.ProgressWheel;
import com.jalvavia.app.taekwondobusan.ui.QRCodeEncoder;
import com.jalvavia.app.taekwondobusan.ui.TopBarView;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;

public class CouponListActivity extends AnimationActivity implements
		RPCListener, View.OnClickListener, AdapterView.OnItemClickListener {
	private final int HANDLE_RES_SUCCESS = 10;

	private TopBarView mTopBar;
	private ProgressWheel mProgress;
	private TextView mEmpty;
	private Button mBtnAll;
	private Button mBtnMine;
	private ListView mList;
	private CouponThumbListAdapter mAdapter;

	private FrameLayout mDetailLayout;
	private ImageButton mDetailClose;
	private TextView mDetailTitle;
	private TextView mDetailAmount;
	private TextView mDetailDesc;
	private LinearLayout mDetailTop;
	private ImageView mBarcode;

	/**
	 * Null until the first successful response; getFilteredList then returns an empty list, so the
	 * empty text shows.
	 */
	private ArrayList<CouponInfo> mCouponList;
	/**
	 * True for the All tab; setCouponList reads it only when a user id is stored.
	 */
	private boolean mIsAll = true;
	private QRCodeEncoder qrEncoder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_list_activity);
		init();

		mProgress.setVisibility(View.VISIBLE);
		requestList();
	}

	private void init() {
		mTopBar = (TopBarView) findViewById(R.id.topbar);
		mTopBar.setBackButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTopBar.setTitleText(getString(R.string.str_coupon_title));

		mProgress = (ProgressWheel)findViewById(R.id.progress);
		mProgress.spin();
		mEmpty = (TextView) findViewById(R.id.coupon_empty);

		mBtnAll = (Button) findViewById(R.id.btn_all);
		mBtnMine = (Button) findViewById(R.id.btn_mine);
		mBtnAll.setOnClickListener(this);
		mBtnMine.setOnClickListener(this);

		// Mine is disabled when no user name is stored, while setCouponList decides login from
		// getUserId.
		if (AppConfig.getInstance().getUserName() == null) {
			mBtnMine.setEnabled(false);
		}

		mList = (ListView) findViewById(R.id.coupon_list);
		mAdapter = new CouponThumbListAdapter(this);
		mList.setAdapter(mAdapter);
		mList.setOnItemClickListener(this);

		mDetailLayout = (FrameLayout) findViewById(R.id.coupon_detail_layout);
		mDetailClose = (ImageButton) findViewById(R.id.coupon_detail_btn_exit);
		mDetailTop = (LinearLayout) findViewById(R.id.coupon_detail_top);
		mDetailTitle = (TextView) findViewById(R.id.coupon_detail_title);
		mDetailAmount = (TextView) findViewById(R.id.coupon_detail_amount);
		mDetailDesc = (TextView) findViewById(R.id.coupon_desc);
		mBarcode = (ImageView) findViewById(R.id.coupon_qrcode);

		mDetailLayout.setVisibility(View.GONE);
		mDetailClose.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mDetailLayout.setVisibility(View.GONE);
				// Each close sends a new list request, and its response refreshes the list.
				requestList();
			}
		});
	}
	
	@Override public void onBackPressed() {
		if (mDetailLayout.getVisibility() == View.VISIBLE) {
			mDetailLayout.setVisibility(View.GONE);
			requestList();
		} else {
			super.onBackPressed();
		}
	}

	private void setCouponList() {
		ArrayList<CouponInfo> list = null;
		
		// Logged out shows only RESTRICT_ALL coupons; logged in with All shows every coupon that
		// is not RESTRICT_PRIVATE; logged in with Mine shows only RESTRICT_PRIVATE. E.g. restricts
		// [0,1,2] give [0], [0,1] and [2].
		boolean isLogin = AppConfig.getInstance().getUserId() != null;
		if (!isLogin) {
			list = getFilteredList(CouponInfo.RESTRICT_ALL, true); 
		} else if (isLogin && mIsAll) {
			list = getFilteredList(CouponInfo.RESTRICT_PRIVATE, false);
		} else if (isLogin && !mIsAll) {
			list = getFilteredList(CouponInfo.RESTRICT_PRIVATE, true);
		}
		
		// On an empty result the adapter keeps its previous items, which only stay hidden behind
		// the empty text.
		if (list == null || list.size() == 0) {
			mEmpty.setVisibility(View.VISIBLE);
			mList.setVisibility(View.GONE);
		} else {
			mEmpty.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
			mAdapter.setItems(list);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * isEqual true keeps coupons whose restrict equals criteria and false keeps the rest, in
	 * mCouponList order.
	 */
	private ArrayList<CouponInfo> getFilteredList(int criteria, boolean isEqual) {
		ArrayList<CouponInfo> list = new ArrayList<CouponInfo>();
		// the list is not loaded yet
		if (mCouponList == null) {
			return list;
		}
		for (CouponInfo info : mCouponList) {
			if (isEqual) {
				if (info.restrict == criteria) {
					list.add(info);
				}
			} else {
				if (info.restrict != criteria) {
					list.add(info);
				}
			}
		}
		return list;
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only this what value is handled; any other message is ignored.
			case HANDLE_RES_SUCCESS:
				mProgress.setVisibility(View.GONE);
				setCouponList();
				break;
			}
		}
	};

	private static final Comparator<CouponInfo> myComparator = new Comparator<CouponInfo>() {
		private final Collator collator = Collator.getInstance();

		@Override
		public int compare(CouponInfo object1, CouponInfo object2) {
			return 1;
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the adapter's current filtered items, not mCouponList.
		CouponInfo info = (CouponInfo) mAdapter.getItem(position);
		if (info.status != 0) {
			Toast.makeText(this, "이미 사용된 쿠폰 입니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// Theme n maps to the drawable n resource ids after coupon_bg_1, so the coupon_bg_*
		// drawables must have consecutive ids in that order.
		mDetailTop.setBackgroundDrawable(getResources().getDrawable(
				info.theme + R.drawable.coupon_bg_1));
		mDetailTitle.setText(info.title);
		mDetailAmount.setText(mAdapter.getAmount(info));
		// Both dates are formatted in the device's default time zone.
		String start = new SimpleDateFormat("yyyy.MM.dd").format(info.start);
		String expire = new SimpleDateFormat("yyyy.MM.dd").format(info.expire);
		String desc = info.description + "\n" + getResources().getString(R.string.str_expire)
						+ " : " + start + " ~ " + expire;
		mDetailDesc.setText(desc);
		mDetailLayout.setVisibility(View.VISIBLE);

		/////// QR
		int userSeq = AppConfig.getInstance().getUserSeq();
		// The QR text is userSeq, "@" and the coupon code, encrypted with AES256Cipher and sized
		// by CommonUtils.getSmallDimension. Any exception is only printed, and mBarcode keeps its
		// previous bitmap.
		try {
			String code = AES256Cipher.AES_Encode(userSeq + "@" + info.code, AES256Cipher.AES_KEY);
			QRCodeEncoder encoder = new QRCodeEncoder(code, null, "TEXT_TYPE",
					BarcodeFormat.QR_CODE.toString(), CommonUtils.getSmallDimension(this));
		    Bitmap bitmap = encoder.encodeAsBitmap();
		    mBarcode.setImageBitmap(bitmap);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	private void requestList() {
		RPC_couponList rpc = new RPC_couponList(this);
		// Uses the stored user id, which is null when no one is logged in; this activity is passed
		// to the RPC object.
		rpc.setUserId(AppConfig.getInstance().getUserId());
		rpc.build();
		rpc.send();
	}

	@Override
	public void onResponse(int requestCode, RPCParser parser) {
		// A null parser or a failed parse posts -99 to mFinishHandler after 500 ms, and the list
		// and wheel stay as they are.
		if (parser != null) {
			Res_couponList res = (Res_couponList) parser;
			if (res.parsing()) {
				mCouponList = res.getCouponList();
				mHandler.sendEmptyMessage(HANDLE_RES_SUCCESS);
			} else {
				Logger.e(this, "Parse error");
				mFinishHandler.sendEmptyMessageDelayed(-99, 500L);
			}
		} else {
			Logger.e(this, "Parse is null");
			mFinishHandler.sendEmptyMessageDelayed(-99, 500L);
		}
	}

	@Override
	public void onFailed(int requestCode, int error, String msg) {
		// Only logs; the progress wheel is left as it was.
		Logger.e(this, "get coupon list failed");
	}

	@Override
	public void onClick(View v) {
		// Swaps the selected and normal colours between the two tabs. Any click then refilters the
		// cached list without a network call.
		if (v.equals(mBtnAll)) {
			mIsAll = true;
			mBtnAll.setTextColor(getResources().getColor(R.color.white));
			mBtnAll.setBackgroundColor(getResources().getColor(R.color.coupon_btn_select));
			mBtnMine.setTextColor(getResources().getColor(R.color.black));
			mBtnMine.setBackgroundColor(getResources().getColor(R.color.coupon_btn_nor));
		} else if (v.equals(mBtnMine)) {
			mIsAll = false;
			mBtnAll.setTextColor(getResources().getColor(R.color.black));
			mBtnAll.setBackgroundColor(getResources().getColor(R.color.coupon_btn_nor));
			mBtnMine.setTextColor(getResources().getColor(R.color.white));
			mBtnMine.setBackgroundColor(getResources().getColor(R.color.coupon_btn_select));
		}
		setCouponList();
	}

}
