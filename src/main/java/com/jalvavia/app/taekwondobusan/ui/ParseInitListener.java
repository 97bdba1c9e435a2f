package com.jalvavia.app.taekwondobusan.ui;

/**
 * Callback for the end of Parse installation setup; code is 200 on success, -105 on an exception
 * and the ParseException's code when the save fails.
 */
public interface ParseInitListener
{
	void onParseInitComplete(boolean isSuccess, int code);
}
