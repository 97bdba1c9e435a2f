/*
 * Checks RPCBase's failure codes against live addresses: an unreachable port, a missing page, a
 * 200 answer that is not XML-RPC, and the real key server. A second test sends the same failures
 * through SlidingMenuActivity's key listener and compares the message of the dialog each one
 * shows.
 */
package com.jalvavia.app.taekwondobusan.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_getKey;
import com.jalvavia.app.taekwondobusan.ui.SlidingMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class RPCBaseTest {
	/**
	 * Port 1 on localhost refuses the connection, so connect fails.
	 */
	private static final String UNREACHABLE = "http://localhost:1/api/xmlrpcServer.php";
	private static final String NOT_FOUND = "http://sitehost.example/missing/api/xmlrpcServer.php";
	/** Answers 200 with JSON, not XML-RPC. */
	private static final String UNREADABLE = "http://sitehost.example/parse/health";

	/**
	 * Completes with the failure code, or with resCode (200) on success.
	 */
	private static int failureCode(String url) throws Exception {
		CompletableFuture<Integer> code = new CompletableFuture<>();
		RPC_getKey rpc = new RPC_getKey(new RPCListener() {
			@Override
			public void onResponse(int type, RPCParser msg) {
				code.complete(msg.resCode);
			}

			@Override
			public void onFailed(int type, int errcode, String message) {
				code.complete(errcode);
			}
		});
		// Points the call at the address under test.
		rpc.mUrl = url;
		rpc.setAppId();
		rpc.build();
		rpc.send();
		// The listener is only called from the main looper, which waitFor keeps running.
		TestUtil.waitFor("the answer", code::isDone);
		return code.join();
	}

	@Test
	public void failuresReachListenerWithTheirCodes() throws Exception {
		assertEquals(-102, failureCode(UNREACHABLE));
		assertEquals(404, failureCode(NOT_FOUND));
		assertEquals(-103, failureCode(UNREADABLE));
		assertEquals(200, failureCode(RPCDefine.KEY_URL));
	}

	private static String keyFailureDialog(SlidingMenuActivity activity, String url) {
		RPC_getKey rpc = new RPC_getKey(activity.new ResponseGetKey());
		rpc.mUrl = url;
		rpc.setAppId();
		rpc.build();
		rpc.send();
		// waitFor runs the looper until the listener's dialog is showing.
		TestUtil.waitFor("the failure dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.dismiss();
		// Cleared so the next call waits for its own dialog, not this one.
		ShadowAlertDialog.reset();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void keyServerFailuresShowTheirDialogs() {
		SlidingMenuActivity activity = TestUtil.startMainScreen();
		assertEquals(activity.getString(R.string.str_err_network), keyFailureDialog(activity, UNREACHABLE));
		assertEquals(activity.getString(R.string.str_err_server), keyFailureDialog(activity, UNREADABLE));
		// The 404 case is checked with no domain stored.
		AppConfig.getInstance().setDomain(null);
		assertEquals(activity.getString(R.string.str_err_etc), keyFailureDialog(activity, NOT_FOUND));
	}
}
