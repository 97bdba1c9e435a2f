/*
 * Builds the request that adjusts a user's stamp count. The constructor binds the listener and the
 * server endpoint, and setData then adds the user sequence, user id, stamp count and API key as
 * request values.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.network.RPCBase;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;

public class RPC_adjustStamp extends RPCBase {

    public RPC_adjustStamp(RPCListener listener) {
        super(RPCDefine.FUNC_ADJUSTSTAMP);

        mRPCListener = listener;
        mUrl = AppConfig.getInstance().getUrl("/api/xmlrpcServer.php");
    }

    /**
     * Values are added in a different order from the parameters: sequence, id, count, then key.
     * Keep that order if the parameters change.
     */
    public void setData(String apiKey, String userId, int userSeq, int stampCount) {
        addValue(String.valueOf(userSeq));
        addValue(userId);
        addValue(String.valueOf(stampCount));
        addValue(apiKey);
    }
}
