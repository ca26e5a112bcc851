package tsou.widget;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that loads its picture from the app server off the main thread.
 */
public class XImageView extends ImageView {
	private static final String UPLOAD_URL = "http://appserver.example/MobiSoft/upload/";

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/** The URL of the last call; a load that ends after another call is dropped. */
	private volatile String mUrl;

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads the file of that name from the app server's upload folder.
	 */
	public void setImageURL(String name) {
		setImageURL8(UPLOAD_URL + name);
	}

	/**
	 * Loads a whole URL; its non-ASCII characters are sent percent-encoded in UTF-8. Until the
	 * bitmap arrives the view keeps what it shows, and a failed load leaves it so.
	 */
	public void setImageURL8(final String url) {
		mUrl = url;
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
					InputStream in = conn.getInputStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap == null)
						return;
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(mUrl))
								setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
