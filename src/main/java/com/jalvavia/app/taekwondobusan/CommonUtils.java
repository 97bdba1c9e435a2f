package com.jalvavia.app.taekwondobusan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.jalvavia.app.taekwondobusan.ui.ProgressWheel;
import com.jalvavia.app.taekwondobusan.ui.SlidingMenuActivity;

/**
 * Helpers the screens share: the progress wheel's look, screen size, device checks and file paths.
 */
public class CommonUtils {

	public static void setProgressWheel(Context context, ProgressWheel wheel) {
		// The bar width is 4 dp in pixels. At density 2.0 that is 8 px.
		wheel.setBarColor(context.getResources().getColor(R.color.dark_blue));
		wheel.setBarWidth((int) (4 * context.getResources().getDisplayMetrics().density));
	}

	/** Three quarters of the screen's smaller side, in pixels: the size of the QR codes. */
	public static int getSmallDimension(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// On a 1080 x 1920 screen: min is 1080, times 3, divided by 4 gives 810 px. Integer
		// division rounds down.
		return Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 4;
	}

	/** Whether the device has a rear camera for the scanner. */
	public static boolean isCameraAvailable(Context context) {
		// FEATURE_CAMERA stands for the rear-facing camera only.
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public static boolean isInstalledApplication(Context context, String packageName) {
		return SlidingMenuActivity.isPackageInstalled(context, packageName);
	}

	/** The file path behind a picked file's uri, or the uri itself when it has no path. */
	public static String filePathFromUri(Context context, Uri uri) {
		// File uris carry the path themselves. Others are looked up in the content resolver's DATA
		// column.
		if ("file".equals(uri.getScheme())) return uri.getPath();
		String[] column = { MediaStore.MediaColumns.DATA };
		Cursor cursor = context.getContentResolver().query(uri, column, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
			} finally {
				cursor.close();
			}
		}
		// Reached when the query gives no cursor, no row or a null path.
		return uri.toString();
	}
}
