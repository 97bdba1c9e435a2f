/*
 * Sends one XML-RPC call and turns the answer into a result object. Callers set the listener and
 * mUrl, add values in order, call build, then send; request runs on a fresh thread, sorts each
 * failure into a code by the stage where it happened, and posts either onResponse or onFailed to
 * the main looper. readAnswer picks the fault or the first scalar out of the XML, and createParser
 * wraps that value in the class matching the function name.
 */
package com.jalvavia.app.taekwondobusan.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_adjustStamp;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_checkStamp;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_couponList;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_getKey;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_redeemCoupon;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_userCheck;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * An XML-RPC call of the association's server: the function's name, and the values added with
 * addValue as string params in that order. send() posts it on a background thread; the answer's
 * one string param is the JSON object handed to onResponse as the function's Res_* class. The
 * listener is told on the main thread.
 */
public class RPCBase {
	/** The request failed after the server was reached. */
	public static final int ERR_REQUEST = -100;
	/** The server could not be reached. */
	public static final int ERR_NETWORK = -102;
	/** The answer could not be read. */
	public static final int ERR_RESPONSE = -103;

	/**
	 * Ten seconds each for connecting and for reading.
	 */
	private static final int TIMEOUT = 10000;

	protected RPCListener mRPCListener = null;
	protected String mUrl = null;

	private final String mFunction;
	private final ArrayList<String> mValues = new ArrayList<String>();
	/**
	 * Null until build runs; build must follow the last addValue, since values added later are not
	 * in the body.
	 */
	private String mBody = null;

	public RPCBase(String function) {
		mFunction = function;
	}

	public void addValue(String value) {
		mValues.add(value);
	}

	public void build() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><methodCall><methodName>");
		sb.append(escape(mFunction)).append("</methodName><params>");
		for (String value : mValues) {
			// Each value is escaped and sent as a string param; a null value becomes an empty
			// string.
			sb.append("<param><value><string>").append(escape(value)).append("</string></value></param>");
		}
		mBody = sb.append("</params></methodCall>").toString();
	}

	public void send() {
		// Each send starts its own thread, so calling it twice posts the body twice.
		new Thread(new Runnable() {
			@Override
			public void run() {
				request();
			}
		}).start();
	}

	private void request() {
		HttpURLConnection conn;
		try {
			// Failures up to the connect, for instance a refused connection, are reported as
			// ERR_NETWORK.
			conn = (HttpURLConnection) new URL(mUrl).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.connect();
		} catch (IOException e) {
			failed(ERR_NETWORK, e.toString());
			return;
		}
		InputStream in;
		try {
			OutputStream out = conn.getOutputStream();
			out.write(mBody.getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				// A non-200 answer is reported with its HTTP status as the code, e.g. 404.
				failed(status, conn.getResponseMessage());
				return;
			}
			in = conn.getInputStream();
		} catch (IOException e) {
			failed(ERR_REQUEST, e.toString());
			return;
		}
		String[] answer;
		try {
			answer = readAnswer(in);
		} catch (Exception e) {
			failed(ERR_RESPONSE, e.toString());
			return;
		} finally {
			conn.disconnect();
		}
		if (answer[0] != null) {
			int code;
			try {
				// A fault code " 4 " is trimmed to 4; text that is not a number is reported as
				// ERR_RESPONSE, with the fault string kept.
				code = Integer.parseInt(answer[0].trim());
			} catch (NumberFormatException e) {
				code = ERR_RESPONSE;
			}
			failed(code, answer[1]);
		} else if (answer[2] == null) {
			failed(ERR_RESPONSE, "no value in the answer");
		} else {
			final RPCParser parser = createParser(answer[2]);
			parser.resCode = HttpURLConnection.HTTP_OK;
			onMainThread(new Runnable() {
				@Override
				public void run() {
					mRPCListener.onResponse(0, parser);
				}
			});
		}
	}

	private void failed(final int code, final String message) {
		Logger.e(this, mFunction + " failed: " + code + " " + message);
		onMainThread(new Runnable() {
			@Override
			public void run() {
				mRPCListener.onFailed(0, code, message);
			}
		});
	}

	private void onMainThread(Runnable call) {
		// With no listener the outcome is only logged (for failures) and dropped; posting to the
		// main looper runs the callbacks on the UI thread.
		if (mRPCListener != null) new Handler(Looper.getMainLooper()).post(call);
	}

	/** Returns {faultCode, faultString, value}; the fault's two are null when the call succeeded. */
	private static String[] readAnswer(InputStream in) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		String[] answer = new String[3];
		boolean fault = false;
		String member = null;
		boolean isResponse = false;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			// Only start tags matter; text is read through nextText, which also moves past the end
			// tag.
			if (event != XmlPullParser.START_TAG) continue;
			String tag = parser.getName();
			if (tag.equals("methodResponse")) {
				isResponse = true;
			} else if (tag.equals("fault")) {
				fault = true;
			} else if (tag.equals("name")) {
				// Remembers the last struct member name, so the value after <name>faultCode</name>
				// lands in answer[0].
				member = parser.nextText();
			} else if (tag.equals("string") || tag.equals("int") || tag.equals("i4")) {
				String text = parser.nextText();
				if (!fault) {
					// Outside a fault only the first string or int is kept; later ones, and values
					// of other types, are ignored.
					if (answer[2] == null) answer[2] = text;
				} else if ("faultCode".equals(member)) {
					answer[0] = text;
				} else if ("faultString".equals(member)) {
					answer[1] = text;
				}
			}
		}
		// A document without methodResponse, or a fault with no code, is treated as unreadable;
		// XML that does not parse throws earlier, with the same result.
		if (!isResponse || (fault && answer[0] == null)) throw new IOException("not an XML-RPC answer");
		return answer;
	}

	/**
	 * The function name picks the Res_* class; an unknown name gets a plain RPCParser.
	 */
	private RPCParser createParser(String json) {
		if (mFunction.equals(RPCDefine.FUNC_GETKEY)) return new Res_getKey(json);
		if (mFunction.equals(RPCDefine.FUNC_USERCHECK)) return new Res_userCheck(json);
		if (mFunction.equals(RPCDefine.FUNC_CHECKSTAMP)) return new Res_checkStamp(json);
		if (mFunction.equals(RPCDefine.FUNC_ADJUSTSTAMP)) return new Res_adjustStamp(json);
		if (mFunction.equals(RPCDefine.FUNC_COUPONLIST)) return new Res_couponList(json);
		if (mFunction.equals(RPCDefine.FUNC_REDEEMCOUPON)) return new Res_redeemCoupon(json);
		return new RPCParser(mFunction, json);
	}

	private static String escape(String value) {
		if (value == null) return "";
		// & is replaced first so the entities made for < and > are not escaped again, e.g. "a<b&c"
		// becomes "a&lt;b&amp;c".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
