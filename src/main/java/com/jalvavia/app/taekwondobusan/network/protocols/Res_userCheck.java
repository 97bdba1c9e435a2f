/*
 * Parses the login check reply. It copies the user id, level, name and sequence from mJSONData
 * into public fields.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCParser;

public class Res_userCheck extends RPCParser {

    public String userId;
    public String userName;
    /**
     * Holds the value of the "level" key.
     */
    public int permission;
    /**
     * Holds the user's numeric sequence, the value the stamp and coupon requests take as userSeq.
     */
    public int seq;

    private final String ID = "id";
    private final String LEVEL = "level";
    private final String USERNAME = "username";
    private final String SEQ = "seq";

    public Res_userCheck(String json) {
        super(RPCDefine.FUNC_USERCHECK, json);
    }

    @Override
    public boolean parsing() {
        try {
            if( mJSONData != null ) {
                // The four reads run in order: id, level, username, seq. If one fails, the fields
                // before it stay assigned while the method returns false, so check the return
                // value before using any field.
                userId = mJSONData.getString(ID);
                permission = mJSONData.getInt(LEVEL);
                userName = mJSONData.getString(USERNAME);
                seq = mJSONData.getInt(SEQ);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
