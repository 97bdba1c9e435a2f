package com.jalvavia.app.taekwondobusan.imagedownloader;

import android.graphics.Bitmap;

/**
 * Told on the main thread when an ImageDownlRequest ends; bmp is null when it failed.
 */
public interface ImageDownCompleteListener {
	/**
	 * success is true exactly when bmp is non-null. url is the address that was requested.
	 */
	void onCompleteImageDownload(boolean success, Bitmap bmp, String url);
}
