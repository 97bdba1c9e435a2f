/*
 * Checks that ImageViewWithDownloader shows its progress wheel while fetching a URL, then shows
 * the fetched bitmap, against a local HTTP server that serves one generated PNG. A path the server
 * does not know must leave both the wheel and the image hidden.
 */
package com.jalvavia.app.taekwondobusan.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageViewWithDownloaderTest {

	@Test
	public void showsWheelThenTheDownloadedImage() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The width and height differ, so the size checks at the end can only pass if the served
		// file was decoded.
		ImageIO.write(new BufferedImage(37, 21, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the system choose a free port, and backlog 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/coupon.png", exchange -> {
			// The declared length must equal the bytes written, or the client would wait for more
			// or see a cut stream.
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		// The real port can only be read after the server is bound.
		String base = "http://localhost:" + server.getAddress().getPort();
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			ImageViewWithDownloader view = new ImageViewWithDownloader(activity);
			// Both children are looked up inside the custom view, so its constructor must already
			// have inflated them.
			ImageView image = view.findViewById(R.id.list_thumb_coupon);
			View wheel = view.findViewById(R.id.img_progress);

			// No context matches this path, so the server answers 404.
			view.startDownload(base + "/missing.png");
			TestUtil.waitFor("the wheel to stop", () -> wheel.getVisibility() == View.GONE);
			assertEquals(View.GONE, image.getVisibility());

			view.startDownload(base + "/coupon.png");
			// The wheel must be visible as soon as startDownload returns, before the fetch
			// completes.
			assertEquals(View.VISIBLE, wheel.getVisibility());
			TestUtil.waitFor("the image", () -> image.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, wheel.getVisibility());
			assertEquals(37, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
			assertEquals(21, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
		} finally {
			// Stopping in finally releases the port even when an assertion fails.
			server.stop(0);
		}
	}
}
