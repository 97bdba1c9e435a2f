/*
 * Builds the coupon list request for one user. The constructor sets the listener and the endpoint
 * URL, and setUserId adds the user id as the only value.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.network.RPCBase;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;

public class RPC_couponList extends RPCBase {

    public RPC_couponList(RPCListener listener) {
        super(RPCDefine.FUNC_COUPONLIST);

        mRPCListener = listener;
        mUrl = AppConfig.getInstance().getUrl("/api/xmlrpcServer.php");
    }

    public void setUserId(String userId) {
        addValue(userId);
    }
}
