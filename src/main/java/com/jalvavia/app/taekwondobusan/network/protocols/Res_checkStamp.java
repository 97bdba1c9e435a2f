/*
 * Parses the stamp check reply. It copies "result" and "total" from mJSONData, and getStampCount
 * then exposes the total.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCParser;

public class Res_checkStamp extends RPCParser {

    public int result = 0;

    private int mTotalCount = 0;

    private final String KEY_TOTAL = "total";

    public Res_checkStamp(String data) {
        super(RPCDefine.FUNC_CHECKSTAMP, data);
    }

    @Override
    public boolean parsing() {
        try {
            if( mJSONData != null ) {
                result = mJSONData.getInt("result");
                // "result" is assigned first, so if "total" is missing or not an integer, result
                // is already set while the method returns false and mTotalCount stays 0.
                mTotalCount = mJSONData.getInt(KEY_TOTAL);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns 0 until a parse reads "total".
     */
    public int getStampCount() {
        return mTotalCount;
    }
}
