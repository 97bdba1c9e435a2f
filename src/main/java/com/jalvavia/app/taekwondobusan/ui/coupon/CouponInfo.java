/*
 * Coupon record that can be written to a Parcel and read back from it. The JSON_* constants name a
 * coupons array key and per-coupon field keys, and RESTRICT_* are the restrict values
 * CouponListActivity filters on. writeToParcel and the Parcel constructor must handle the ten
 * fields in the same order and with the same types, or later fields read shifted data.
 */
package com.jalvavia.app.taekwondobusan.ui.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable {
	public static String JSON_COUPONS_ARRAY = "coupons"; 
	
	public static String JSON_THEME = "theme";
	public static String JSON_CODE = "code";
	public static String JSON_AMOUNT = "amount";
	public static String JSON_TYPE = "type";
	public static String JSON_TITLE = "title";
	public static String JSON_DESC = "description";
	public static String JSON_START = "start";
	public static String JSON_EXPIRE = "expire";
	public static String JSON_RESTRICT = "restrict";
	public static String JSON_STATUS = "status";
	
	public static final int RESTRICT_ALL = 0;
	public static final int RESTRICT_MEMBER = 1;
	public static final int RESTRICT_PRIVATE = 2;
	
	public int theme;
	public String code;
	public int amount;
	public String type;
	public String title;
	public String description;
	/**
	 * CouponListActivity formats start and expire with SimpleDateFormat, which reads a long as
	 * epoch milliseconds.
	 */
	public long start;
	public long expire;
	public int restrict;
	/**
	 * A nonzero status makes the list refuse to open this coupon's detail view.
	 */
	public int status;
	
	public CouponInfo() {}
	
	public CouponInfo(Parcel in) {
		this.theme = in.readInt();
		this.code = in.readString();
		this.amount = in.readInt();
		this.type = in.readString();
		this.title = in.readString();
		this.description = in.readString();
		this.start = in.readLong();
		this.expire = in.readLong();
		this.restrict = in.readInt();
		this.status = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the Parcel constructor: int, string, int, three strings, two longs, two
		// ints.
		dest.writeInt(theme);
		dest.writeString(code);
		dest.writeInt(amount);
		dest.writeString(type);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeLong(start);
		dest.writeLong(expire);
		dest.writeInt(restrict);
		dest.writeInt(status);
	}
	
	public static final Parcelable.Creator<CouponInfo> CREATOR = new Parcelable.Creator<CouponInfo>() {
		@Override
		public CouponInfo createFromParcel(Parcel in) {
			return new CouponInfo(in);
		}
		
		@Override
		public CouponInfo[] newArray(int size) {
			return new CouponInfo[size];
		}
	};

}
