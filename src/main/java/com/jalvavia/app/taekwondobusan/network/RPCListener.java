package com.jalvavia.app.taekwondobusan.network;

/**
 * Answer of an RPC call, given on the main thread.
 */
public interface RPCListener {
	/** msg is the Res_* class of the called function, with resCode 200. */
	void onResponse(int type, RPCParser msg);

	/** code is the HTTP status, an RPCBase.ERR_* code or the server's fault code. */
	void onFailed(int type, int code, String message);
}
