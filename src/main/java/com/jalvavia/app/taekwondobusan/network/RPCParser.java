package com.jalvavia.app.taekwondobusan.network;

import org.json.JSONObject;

/**
 * An answer of the server: the JSON object that the function returned, read by the Res_* classes.
 */
public class RPCParser {
	/**
	 * Stays 0 until RPCBase sets 200 on a successful answer.
	 */
	public int resCode = 0;

	/** Null when the answer held no JSON object. */
	protected JSONObject mJSONData = null;

	private final String mFunction;

	public RPCParser(String function, String data) {
		mFunction = function;
		try {
			// Text that is null or not a JSON object throws and leaves mJSONData null; parsing()
			// then reports false.
			mJSONData = new JSONObject(data);
		} catch (Exception e) {
			mJSONData = null;
		}
	}

	public String getFunction() {
		return mFunction;
	}

	public boolean parsing() {
		return mJSONData != null;
	}
}
