/*
 * Builds the login check request. The constructor sets the listener and endpoint, and setUserData
 * adds the credentials, the API key and a device type.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.network.RPCBase;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;

public class RPC_userCheck extends RPCBase {

    public RPC_userCheck(RPCListener listener) {
        super(RPCDefine.FUNC_USERCHECK);

        mRPCListener = listener;
        mUrl = AppConfig.getInstance().getUrl("/api/xmlrpcServer.php");
    }

    /**
     * Adds four values in order: id, password, API key, then the RPCDefine.DEVICE_TYPE constant.
     * Callers supply only the first three.
     */
    public void setUserData(String userId, String userPw, String apiKey) {
        addValue(userId);
        addValue(userPw);
	    addValue(apiKey);
        addValue(RPCDefine.DEVICE_TYPE);
    }
}
