/*
 * Turns the coupon list reply into CouponInfo objects. parsing reads the coupon array from
 * mJSONData and maps the known keys of each element onto a new CouponInfo. getCouponList returns
 * the resulting list, which is null until a parse gets past the array lookup.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.ui.coupon.CouponInfo;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Res_couponList extends RPCParser {

    public ArrayList<CouponInfo> mCoupons = null;

    public Res_couponList(String data) {
        super(RPCDefine.FUNC_COUPONLIST, data);
    }

    @Override
    public boolean parsing() {
        try {
            if( mJSONData != null ) {
                // org.json getJSONArray throws when the key is absent or not an array. The catch
                // below turns that case into a false return.
                JSONArray couponArray = mJSONData.getJSONArray(CouponInfo.JSON_COUPONS_ARRAY);
                if( couponArray == null ) {
                    return false;
                }

                // The list is created before the loop. If element 3 fails to parse, elements 0 to
                // 2 remain in mCoupons even though the method returns false.
                mCoupons = new ArrayList<CouponInfo>();

                for( int i = 0; i < couponArray.length(); i++) {
	                Logger.i(this, "parse " + i);
                    JSONObject couponData = couponArray.getJSONObject(i);
                    // The code walks the keys that are present instead of looking each field up.
                    // Unknown keys are ignored, and a missing key leaves the CouponInfo field at
                    // its default.
                    Iterator key = couponData.keys();

                    CouponInfo info = new CouponInfo();
                    while (key.hasNext()) {
                        String dataKey = (String) key.next();

                        if (dataKey.equals(CouponInfo.JSON_THEME)) {
                            info.theme = couponData.getInt(dataKey);
                        } else if (dataKey.equals(CouponInfo.JSON_CODE)) {
                            info.code = couponData.getString(dataKey);
                        } else if (dataKey.equals(CouponInfo.JSON_AMOUNT)) {
                            info.amount = couponData.getInt(dataKey);
                        } else if (dataKey.equals(CouponInfo.JSON_TYPE)) {
                            info.type = couponData.getString(dataKey);
                        } else if (dataKey.equals(CouponInfo.JSON_TITLE)) {
                            info.title = couponData.getString(dataKey);
                        } else if (dataKey.equals(CouponInfo.JSON_DESC)) {
                            info.description = couponData.getString(dataKey);
                        } else if (dataKey.equals(CouponInfo.JSON_START)) {
                            // The server value is multiplied by 1000, so a start of 1500 becomes
                            // 1500000. The same scaling applies to expire below.
                            info.start = couponData.getLong(dataKey) * 1000L;
                        } else if (dataKey.equals(CouponInfo.JSON_EXPIRE)) {
                            info.expire = couponData.getLong(dataKey) * 1000L;
                        } else if (dataKey.equals(CouponInfo.JSON_RESTRICT)) {
                            info.restrict = couponData.getInt(dataKey);
                        } else if (dataKey.equals(CouponInfo.JSON_STATUS)) {
                            info.status = couponData.getInt(dataKey);
                        }
                    }

                    mCoupons.add(info);
                }

                return true;
            }
        } catch (Exception e) {
	        // Only the exception message is logged, so the failing index can be read from the
	        // preceding "parse i" log line.
	        Logger.e(this, e.getMessage());
        }

        return false;
    }

    /**
     * Returns the live list held in the public mCoupons field, not a copy.
     */
    public ArrayList<CouponInfo> getCouponList() {
        return mCoupons;
    }
}
