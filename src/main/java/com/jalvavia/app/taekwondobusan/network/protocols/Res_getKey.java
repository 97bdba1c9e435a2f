/*
 * Parses the key reply. It copies the domain, application key, client key, skin and option values
 * from mJSONData into public fields for callers to read after parsing returns true.
 */
package com.jalvavia.app.taekwondobusan.network.protocols;

import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCParser;

public class Res_getKey extends RPCParser {

    /**
     * The public fields keep their Java defaults (null or 0) until a parse assigns them.
     */
    public String domain;
    public String applicationId;
    public String clientKey;
    public int appSkin;
    public String appOption;
    public String tel;
    public String productType;
    public String mallType;

    private final String DOMAIN = "domain";
    private final String APPKEY = "application_key";
    private final String CLIENTKEY = "client_key";
    private final String APPSKIN = "app_skin";
    private final String APPOPT = "app_opt";
    private final String APPTEL = "tel";
    private final String APPTYPE = "product_type";
    private final String MOBILETYPE = "kind";


    public Res_getKey(String data) {
        super(RPCDefine.FUNC_GETKEY, data);
    }

    @Override
    public boolean parsing() {
        // The reads run in sequence. If a later key such as "app_opt" is missing, the earlier
        // fields are already filled while the method returns false.
        try {
            if (mJSONData != null) {
                domain = mJSONData.getString(DOMAIN);
                // applicationId is taken from the "application_key" entry.
                applicationId = mJSONData.getString(APPKEY);
                clientKey = mJSONData.getString(CLIENTKEY);
	            // appSkin must be an integer in the JSON, or the read throws and parsing fails.
	            appSkin = mJSONData.getInt(APPSKIN);
                appOption = mJSONData.getString(APPOPT);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
