/*
 * Callback that reports whether the app-key request reached the server, along with a code.
 */
package com.jalvavia.app.taekwondobusan.ui;

public interface ServerConnectListener
{
	void onServerConnectComplete(boolean isSuccess, int code);
}
