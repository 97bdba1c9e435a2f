/*
 * Parses the coupon redeem reply by reading the integer "result" from mJSONData.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCParser;

public class Res_redeemCoupon extends RPCParser {
    public int result = 0;

    private final String RESULT = "result";

    public Res_redeemCoupon(String data) {
        super(RPCDefine.FUNC_REDEEMCOUPON, data);

    }

    @Override
    public boolean parsing() {
        try {
            if( mJSONData != null ) {
                // When mJSONData is null or "result" cannot be read as an integer, the method
                // returns false and result stays 0.
                result = mJSONData.getInt(RESULT);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
