/*
 * Builds the request that reads a user's stamp total. Values are added through setData after
 * construction has set the listener and endpoint.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.network.RPCBase;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;

public class RPC_checkStamp extends RPCBase {

    public RPC_checkStamp(RPCListener listener) {
        super(RPCDefine.FUNC_CHECKSTAMP);

        mRPCListener = listener;
        mUrl = AppConfig.getInstance().getUrl("/api/xmlrpcServer.php");
    }

    /**
     * The order of the added values is sequence, id, key, which differs from the parameter order.
     */
    public void setData(String apiKey, String userId, int userSeq) {
        addValue(String.valueOf(userSeq));
        addValue(userId);
        addValue(apiKey);
    }
}
