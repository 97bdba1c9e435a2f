/*
 * Builds the coupon redeem request. It sends scanned QR data together with the user sequence,
 * after the constructor has set the listener and endpoint.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.network.RPCBase;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;

public class RPC_redeemCoupon extends RPCBase {

    public RPC_redeemCoupon(RPCListener listener) {
        super(RPCDefine.FUNC_REDEEMCOUPON);

        mRPCListener = listener;
        mUrl = AppConfig.getInstance().getUrl("/api/xmlrpcServer.php");
    }

    /**
     * The QR string is added first and the numeric sequence second, converted to text with
     * String.valueOf.
     */
    public void setQRData(String qrData, int userSeq) {
        addValue(qrData);
        addValue(String.valueOf(userSeq));
    }
}
