/*
 * Parses the stamp adjustment reply. parsing reads the integer "result" from the inherited
 * mJSONData and reports whether that read succeeded.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCParser;

public class Res_adjustStamp extends RPCParser {

    public int result = 0;

    public Res_adjustStamp(String data) {
        super(RPCDefine.FUNC_ADJUSTSTAMP, data);
    }

    @Override
    public boolean parsing() {
        try {
            // If mJSONData is null, or "result" is missing or not an integer, the method returns
            // false and result keeps its default of 0.
            if( mJSONData != null ) {
                result = mJSONData.getInt("result");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
