package com.jalvavia.app.taekwondobusan.network;

/**
 * Addresses, function names and commands of the association's server.
 */
public class RPCDefine {
	public static final String KEY_URL = "http://sitehost.example/api/xmlrpcServer.php";
	public static final String PARSE_SERVER_URL = "http://sitehost.example/parse/";

	/**
	 * RPCBase.createParser picks the Res_* class by these exact names.
	 */
	public static final String FUNC_GETKEY = "getKey";
	public static final String FUNC_USERCHECK = "userCheck";
	public static final String FUNC_CHECKSTAMP = "checkStamp";
	public static final String FUNC_ADJUSTSTAMP = "adjustStamp";
	public static final String FUNC_COUPONLIST = "couponList";
	public static final String FUNC_REDEEMCOUPON = "redeemCoupon";

	/** Links of the site that the app handles itself. */
	public static final String SVRCMD_LOGIN = "jalvavia://login";
	/**
	 * Links with these addresses are handled by the app itself, not loaded as pages.
	 */
	public static final String SVRCMD_LOGOUT = "jalvavia://logout";

	public static final String DEVICE_TYPE = "android";

	/** Separates the parts of the member token in the stamp QR code. */
	public static final String TOKEN_STRING = "|";
}
