/*
 * Base for the list tests. start builds MainActivity from an Intent shaped like the host's and
 * returns its ListView. row, text and bean help read and make items. assertOpened takes the
 * activity that the last click started, runs it, and checks what it shows. Each start replaces
 * mActivity and mList, so later helpers act on the newest list.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import tsou.lib.activity.ContentActivity;
import tsou.lib.base.TsouBean;
import tsou.zhihuiyinchuan.activity.MainActivity;

/**
 * Starts the app on a list of items, as the host does, and reads its rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ListTestCase {
	protected MainActivity mActivity;
	protected ListView mList;

	protected ListView start(String type, String typeID, TsouBean... items) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("typeID", typeID);
		intent.putExtra("data", new ArrayList<TsouBean>(Arrays.asList(items)));
		// setup() runs the activity through create, start, resume and visible, so the list is
		// attached.
		mActivity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// setContentView puts the ListView in as the only child of the content frame.
		mList = (ListView) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
		// Runs the pending main-thread work, such as layout and posted image updates, so the rows
		// exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return mList;
	}

	protected View row(int position) {
		// getChildAt takes an on-screen index, so the first visible position is subtracted. Only
		// rows on screen can be read.
		return mList.getChildAt(position - mList.getFirstVisiblePosition());
	}

	protected static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Asserts that the last action opened the content screen, and that it shows title and des.
	 */
	protected void assertOpened(String title, String des) {
		// Each call takes the next started Intent off the queue. It is null when none is left, and
		// this throws on that null.
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
		// Building ContentActivity from that Intent also checks that the bean survives
		// serialization in the extra.
		ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(title, ((TextView) layout.getChildAt(0)).getText().toString());
		assertEquals(des, ((TextView) layout.getChildAt(1)).getText().toString());
	}

	/**
	 * Returns the same bean so calls can chain; regtime stays unset.
	 */
	protected static <T extends TsouBean> T bean(T bean, String title, String des, String logo) {
		bean.setTitle(title);
		bean.setDes(des);
		bean.setLogo(logo);
		return bean;
	}
}
