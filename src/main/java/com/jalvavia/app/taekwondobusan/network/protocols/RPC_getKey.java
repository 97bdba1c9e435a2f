/*
 * Builds the key request. Unlike the other requests, its URL comes from the RPCDefine.KEY_URL
 * constant instead of AppConfig.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.network.RPCBase;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;

public class RPC_getKey extends RPCBase {

    public RPC_getKey(RPCListener listener) {
        super(RPCDefine.FUNC_GETKEY);

        mUrl = RPCDefine.KEY_URL;
        mRPCListener = listener;
    }

    /**
     * Adds one fixed literal as the request's only value.
     */
    public void setAppId() {
        addValue("YOUR_APP_ID");
    }
}
