/*
 * Compound view that inflates a thumbnail ImageView and a ProgressWheel into itself and shows one
 * of them at a time. startDownload hides the thumbnail, shows the spinner and starts an
 * ImageDownlRequest with this view as its completion listener. When the download reports back, the
 * spinner is hidden, and the bitmap is shown only on success.
 */
package com.jalvavia.app.taekwondobusan.ui.coupon;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.imagedownloader.ImageDownCompleteListener;
import com.jalvavia.app.taekwondobusan.imagedownloader.ImageDownlRequest;
import com.jalvavia.app.taekwondobusan.ui.ProgressWheel;

public class ImageViewWithDownloader extends LinearLayout implements ImageDownCompleteListener {

	private Context mContext = null;
	
	private ImageView mImgThumb = null;
	private ProgressWheel mProgress = null;
	
	public ImageViewWithDownloader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
	}
	
	public ImageViewWithDownloader(Context context) {
        super(context);
        init(context);
        
	}
	
	public void init(Context context) {
		mContext = context;
		LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as the root attaches the layout's children directly to this
		// LinearLayout.
		View v = mInflater.inflate(R.layout.imageview_with_download, this);
		mImgThumb = (ImageView) v.findViewById(R.id.list_thumb_coupon);
		mProgress = (ProgressWheel)v.findViewById(R.id.img_progress);
		// The wheel starts spinning at construction, so it is already animating whenever
		// startDownload makes it visible.
		mProgress.spin();
	}
	
	public void startDownload(String url) {
		mImgThumb.setVisibility(View.GONE);
		mProgress.setVisibility(View.VISIBLE);
		new ImageDownlRequest(mContext, url, this).execute();
	}

	@Override
	public void onCompleteImageDownload(boolean success, Bitmap bmp, String url) {
		mProgress.setVisibility(View.GONE);
		// On failure the thumbnail stays hidden along with the spinner, so the view shows nothing.
		if(success) {
			mImgThumb.setVisibility(View.VISIBLE);
			mImgThumb.setImageBitmap(bmp);
		}
	}
}
