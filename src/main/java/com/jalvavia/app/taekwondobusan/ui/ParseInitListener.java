package com.jalvavia.app.taekwondobusan.ui;

/**
 * Callback for the end of Parse installation setup; code is 200 on success and -105 on an
 * exception.
 */
public interface ParseInitListener
{
	void onParseInitComplete(boolean isSuccess, int code);
}
