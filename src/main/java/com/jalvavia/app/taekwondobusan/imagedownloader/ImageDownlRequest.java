/*
 * Fetches one image over HTTP on an AsyncTask worker thread and decodes it, then reports on the
 * main thread through the listener, with success true only when a bitmap came out. Each instance
 * can be executed once.
 */
package com.jalvavia.app.taekwondobusan.imagedownloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.jalvavia.app.taekwondobusan.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image off the main thread and hands the bitmap to the listener.
 */
public class ImageDownlRequest extends AsyncTask<Void, Void, Bitmap> {
	private final String mUrl;
	private final ImageDownCompleteListener mListener;

	public ImageDownlRequest(Context context, String url, ImageDownCompleteListener listener) {
		mUrl = url;
		mListener = listener;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(mUrl).openConnection();
			// Any status other than 200 gives a null bitmap without a log line.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			InputStream in = conn.getInputStream();
			try {
				// decodeStream returns null for data that is not an image, which reaches the
				// listener as a failure.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger.e(this, "download failed: " + mUrl + " " + e);
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		mListener.onCompleteImageDownload(bitmap != null, bitmap, mUrl);
	}
}
