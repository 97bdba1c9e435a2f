/*
 * Feeds a list view with coupon rows. Items are collected one at a time through addItem, or the
 * whole list is replaced by setItems, and getView binds each CouponInfo to a recycled row layout.
 * The row icon depends on the coupon's status and theme. The amount text is built by getAmount
 * from the amount, a type suffix and a sale label, and the period shows the start and expire dates
 * joined by a tilde.
 */
package com.jalvavia.app.taekwondobusan.ui.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CouponThumbListAdapter extends BaseAdapter {
	
	private Context mContext = null; 
	private ArrayList<CouponInfo> mCouponList = null;
	
	public CouponThumbListAdapter(Context context) {
		this.mContext = context;
	}
	
	public void addItem(CouponInfo info) {
		if(info == null) return;
		// The list is created lazily on the first add, so getCount returns 0 and getItem returns
		// null until an item arrives; null items are dropped without creating the list.
		if(mCouponList == null) mCouponList = new ArrayList<CouponInfo>();
		mCouponList.add(info);
	}
	
	public void setItems(ArrayList<CouponInfo> products) {
		// The list is stored by reference with no copy, so later addItem calls append to the
		// caller's list.
		this.mCouponList = products;
	}
	
	@Override
	public int getCount() {
		return mCouponList != null? mCouponList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mCouponList != null? mCouponList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = null;
		Holder holder = null;
		
		// The inflater is looked up on every call, and it is only used when a new row has to be
		// built.
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A new row and its Holder are built only when no recycled view is passed in. A recycled
		// row reuses the Holder kept in its tag, so findViewById runs once per row view.
		if(convertView == null) {
			view = inflater.inflate(R.layout.coupon_list_item, null);
			holder = new Holder();
			
			holder.icon = (ImageView)view.findViewById(R.id.img_icon);
			holder.title = (TextView)view.findViewById(R.id.txt_coupon_title);
			holder.amount = (TextView)view.findViewById(R.id.txt_coupon_amount);
			holder.period = (TextView)view.findViewById(R.id.txt_coupon_period);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (Holder)view.getTag();
		}
		
		/* Insert Data ======================== */
		CouponInfo info = mCouponList.get(pos);
		// Status 0 gets a themed icon, and any other status shows the off icon.
		if(info.status == 0) {
			holder.icon.setImageDrawable(getIcon(info.theme));
		}
		else {
			holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cp_icon_off));
		}
		holder.title.setText(info.title);
		holder.amount.setText(getAmount(info));
		// The pattern gives a four-digit year and two-digit month and day separated by dots, for
		// both the start and the expire date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		String sDate = format.format(info.start);
		String eDate = format.format(info.expire);
		holder.period.setText(sDate + " ~ " + eDate);
		
		return view;
	}
	
	private class Holder {
		public ImageView icon;
		public TextView title;
		public TextView amount;
		public TextView period;
		public LinearLayout layout;
		public boolean selected = false;
	}
	
	private Drawable getIcon(int theme) {
		// Themes 1 and 2 map to their own icons, and 0 or any other value falls back to the first
		// icon.
		switch(theme) {
		case 1:
			return mContext.getResources().getDrawable(R.drawable.cp_icon_02);
		case 2:
			return mContext.getResources().getDrawable(R.drawable.cp_icon_03);
		default:
			return mContext.getResources().getDrawable(R.drawable.cp_icon_01);
		}
	}
	
	public String getAmount(CouponInfo info) {
		String typeStr = null;
		// Type "F" and type "P" each pick their own suffix string from resources.
		if(info.type.equals("F")) {
			typeStr = mContext.getResources().getString(R.string.str_coupon_sale_F);
		}
		else if(info.type.equals("P")) {
			typeStr = mContext.getResources().getString(R.string.str_coupon_sale_P);
		}
		// The result is the amount, the type suffix, a space and the sale label. For example,
		// amount 10 with type "P" gives "10", then the P suffix, then " " and the sale label.
		return info.amount + typeStr + " " + mContext.getResources().getString(R.string.str_coupon_sale);
	}
}
