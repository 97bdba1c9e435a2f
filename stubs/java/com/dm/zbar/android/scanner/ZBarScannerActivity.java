/*
 * Stand-in for the ZBar camera scanner, a device that is not here: it finishes at once with
 * RESULT_CANCELED and an ERROR_INFO text, as the scanner does when no camera can be opened.
 */
package com.dm.zbar.android.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ZBarScannerActivity extends Activity {
	public static final String SCAN_RESULT = "SCAN_RESULT";
	public static final String ERROR_INFO = "ERROR_INFO";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED, new Intent().putExtra(ERROR_INFO, "카메라를 열 수 없습니다."));
		finish();
	}
}
