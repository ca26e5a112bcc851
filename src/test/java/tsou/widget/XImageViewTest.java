/*
 * Checks that XImageView rows load their logos over HTTP. Each test starts AppServer on a free
 * port over stubs/upload and points the HTTP proxy port at it, then restores the old port
 * afterwards. Rows built by start fetch their logo on a background thread. The tests then idle the
 * main looper so the posted bitmap reaches the view, and compare its size with the served file.
 */
package tsou.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import stubs.AppServer;
import tsou.ListTestCase;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.BlogBean;
import tsou.lib.config.TypeConstant;
import tsou.zhihuiyinchuan.activity.R;

public class XImageViewTest extends ListTestCase {
	private HttpServer mServer;
	/**
	 * Read when the test object is made, before startServer changes the property, so stopServer
	 * can put it back.
	 */
	private String mProxyPort = System.getProperty("http.proxyPort");

	@Before
	public void startServer() throws Exception {
		// Port 0 takes any free port; the real one comes from getAddress.
		mServer = AppServer.start(0, new File("stubs/upload"));
		System.setProperty("http.proxyPort", String.valueOf(mServer.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		// Stops at once, waiting 0 seconds for open exchanges.
		mServer.stop(0);
		System.setProperty("http.proxyPort", mProxyPort);
	}

	/**
	 * Waits for the view's image to be set, up to five seconds.
	 */
	private static Bitmap loaded(ImageView view) throws InterruptedException {
		// Polls at most 100 times, every 50 ms, for up to 5 seconds. Each pass idles the main
		// looper so that a posted setImageBitmap runs.
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(view.getDrawable());
		// setImageBitmap wraps the bitmap in a BitmapDrawable, so the cast holds.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static void assertSameImage(String file, Bitmap bitmap) {
		Bitmap served = BitmapFactory.decodeFile(file);
		// Only width and height are compared, not the pixels.
		assertEquals(served.getWidth(), bitmap.getWidth());
		assertEquals(served.getHeight(), bitmap.getHeight());
	}

	@Test
	public void rowsShowTheServedFile() throws Exception {
		// News type id 1 shows no icon, so the drawable stays null until the load ends, and loaded
		// can wait on that.
		start(TypeConstant.NEWS, "1", bean(new TsouBean(), "t", "d", "logo.png"));
		assertSameImage("stubs/upload/logo.png", loaded((ImageView) row(0).findViewById(R.id.news_item_image)));
		// The whole URL with a Chinese file name.
		start(TypeConstant.BLOG, "1", bean(new BlogBean(), "t", "d", "图片.png"));
		assertSameImage("stubs/upload/图片.png", loaded((ImageView) row(0).findViewById(R.id.news_item_image)));
	}

	@Test
	public void aFailedLoadLeavesTheView() throws Exception {
		// With type id 0, the row shows type_icon first. The server answers 404 for the missing
		// file, so the load fails.
		start(TypeConstant.NEWS, "0", bean(new TsouBean(), "t", "d", "missing.png"));
		// There is no change to poll for, so the test waits a fixed second and then idles the
		// looper.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		ImageView image = (ImageView) row(0).findViewById(R.id.news_item_image);
		// The failed load posted nothing, so the view still shows the type icon.
		assertEquals(R.drawable.type_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
