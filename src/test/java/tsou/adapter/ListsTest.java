/*
 * Checks the rows and clicks of each list type that MainActivity picks: blog, news, and the
 * company and image lists under their type ids. Each test starts the app on a few beans, reads
 * fields off visible rows by view id, and checks which item a click opens through the content
 * screen. Some tests call getView with a shown row as convertView to check recycled rows.
 */
package tsou.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tsou.ListTestCase;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.BlogBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.zhihuiyinchuan.activity.R;

public class ListsTest extends ListTestCase {
	/**
	 * Builds item i with title "t"+i, description "d"+i and logo i+".png". For example, 3 gives
	 * "t3", "d3" and "3.png".
	 */
	private static ImageListBean company(int i, String price, String address, String tel) {
		ImageListBean bean = bean(new ImageListBean(), "t" + i, "d" + i, i + ".png");
		bean.setPrice2(price);
		bean.setAddress(address);
		bean.setTel(tel);
		return bean;
	}

	/**
	 * Returns the resource id the ImageView's drawable was made from. It throws if the view has no
	 * drawable.
	 */
	private static int shown(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void blog1000DetailOpensTheItemOfItsRow() {
		start(TypeConstant.BLOG, "1000", bean(new BlogBean(), "t0", "d0", "0.png"), bean(new BlogBean(), "t1", "d1", "1.png"));
		assertEquals("t0", text(row(0), R.id.title));
		// The logo height uses integer division, left to right. With a width of 480: 480*6 = 2880,
		// 2880/7 = 411, 411/2 = 205.
		assertEquals(StaticConstant.sWidth * 6 / 7 / 2, row(0).findViewById(R.id.logo).getLayoutParams().height);
		row(0).findViewById(R.id.btnDetail).performClick();
		assertOpened("t0", "d0");
		// A row recycled to the second item opens that item.
		View recycled = mList.getAdapter().getView(1, row(0), mList);
		recycled.findViewById(R.id.btnDetail).performClick();
		assertOpened("t1", "d1");
	}

	@Test
	public void blogRowsShowTimeImageAndBackgroundByParity() {
		BlogBean item = bean(new BlogBean(), "t0", "d0", "0.png");
		item.setRegtime("2013-05-01");
		// The logos are "0.png", "0.gif" and "". Only the first row keeps its image visible.
		start(TypeConstant.BLOG, "1", item, bean(new BlogBean(), "t1", "d1", "0.gif"), bean(new BlogBean(), "t2", "d2", ""));
		assertEquals("t0", text(row(0), R.id.news_item_title));
		assertEquals("2013-05-01", text(row(0), R.id.news_item_time));
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.news_item_image).getVisibility());
		assertEquals(View.GONE, row(1).findViewById(R.id.news_item_image).getVisibility());
		assertEquals(View.GONE, row(2).findViewById(R.id.news_item_image).getVisibility());
		// Backgrounds alternate by position: rows 0 and 2 get the even one, row 1 the odd one.
		// They are set on llContent, not the whole row, as LISTVIEW_HAS_BG_INCLUDE_ICON is false.
		assertEquals(R.drawable.list_even_bg, shadowOf(row(0).findViewById(R.id.llContent).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.list_odd_bg, shadowOf(row(1).findViewById(R.id.llContent).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.list_even_bg, shadowOf(row(2).findViewById(R.id.llContent).getBackground()).getCreatedFromResId());
	}

	@Test
	public void newsRowsShowTheTypeIconAndTimeForType0AndTheDescriptionElse() {
		TsouBean item = bean(new TsouBean(), "t0", "d0", "0.png");
		item.setRegtime("2013-05-01");
		// With type id "0", the first row shows type_icon and its time, while the ".gif" row hides
		// its image.
		start(TypeConstant.NEWS, "0", item, bean(new TsouBean(), "t1", "d1", "0.gif"));
		assertEquals("t0", text(row(0), R.id.news_item_title));
		assertEquals("2013-05-01", text(row(0), R.id.news_item_time));
		// The expected icons follow ICON_ARRAY, whose entry 0 is type_icon and entry 1 is -1.
		assertEquals(R.drawable.type_icon, shown(row(0), R.id.news_item_image));
		assertEquals(View.GONE, row(1).findViewById(R.id.news_item_image).getVisibility());
		// Type id 1 has no icon, and shows the description.
		start(TypeConstant.NEWS, "1", item);
		assertEquals("d0", text(row(0), R.id.news_item_time));
		assertNull(((ImageView) row(0).findViewById(R.id.news_item_image)).getDrawable());
	}

	@Test
	public void company1000RowsShowAddressAndPhoneAndOpenOnRowClick() {
		// "company" is none of the named types, so MainActivity builds a CompanyAdapter. Row 1 has
		// a null address and an empty phone.
		start("company", "1000", company(0, null, "Road 1", "123"), company(1, null, null, ""));
		assertEquals(2, mList.getCount());
		assertEquals("t0", text(row(0), R.id.item_title));
		assertEquals("d0", text(row(0), R.id.item_describe));
		assertEquals("Road 1", text(row(0), R.id.item_address));
		assertEquals("123", text(row(0), R.id.item_tel));
		// Both the null address and the empty phone show the same one-character placeholder.
		assertEquals("　", text(row(1), R.id.item_address));
		assertEquals("　", text(row(1), R.id.item_tel));
		// Index 0 of getCompoundDrawables is the left drawable.
		assertEquals(R.drawable.comtel, shadowOf(((TextView) row(0).findViewById(R.id.item_tel)).getCompoundDrawables()[0]).getCreatedFromResId());
		// The click goes through the ListView, so it reaches MainActivity.onItemClick with
		// position 1.
		mList.performItemClick(row(1), 1, 1);
		assertOpened("t1", "d1");
	}

	@Test
	public void company2And10RowsShowTheirItems() {
		// Type id 2 rows use tvTitle and tvDes.
		start("company", "2", company(0, null, null, null), company(1, null, null, null));
		assertEquals("t1", text(row(1), R.id.tvTitle));
		assertEquals("d1", text(row(1), R.id.tvDes));
		// This clicks the row view itself, not through the ListView, and it still opens that row's
		// item.
		row(1).performClick();
		assertOpened("t1", "d1");
		start("company", "10", company(0, null, null, null));
		assertEquals("t0", text(row(0), R.id.item_title));
		assertEquals("d0", text(row(0), R.id.item_des));
		// With a width of 480, the image is 480*3/4 = 360 pixels high.
		assertEquals(StaticConstant.sWidth * 3 / 4, row(0).findViewById(R.id.item_image).getLayoutParams().height);
	}

	@Test
	public void company3PacksThreeTilesARowAndOpensOnlyByTile() {
		// Four items at three tiles a row make 2 rows: the second row holds only item 3.
		start("company", TypeConstant.ID_3, company(0, null, null, null), company(1, null, null, null), company(2, null, null, null),
				company(3, null, null, null));
		assertEquals(2, mList.getCount());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.imageViewList).getVisibility());
		// The unused tiles are INVISIBLE rather than GONE, so they keep their space.
		assertEquals(View.INVISIBLE, row(1).findViewById(R.id.imageViewList1).getVisibility());
		assertEquals(View.INVISIBLE, row(1).findViewById(R.id.imageViewList2).getVisibility());
		mList.performItemClick(row(1), 1, 1);
		// No activity opens on a row click, so this adapter must answer false to
		// isNeedOnItemClick.
		assertNull(shadowOf(mActivity).getNextStartedActivity());
		row(1).findViewById(R.id.imageViewList).performClick();
		// The first tile of row 1 is item 1*3+0 = 3, so it opens "t3".
		assertOpened("t3", "d3");
	}

	@Test
	public void gridPairsItemsWithPricesAndHidesTheEmptyCell() {
		// Three items in pairs make 2 rows. Prices are "0.0", "12" and null.
		start(TypeConstant.IMAGE, "4", company(0, "0.0", null, null), company(1, "12", null, null), company(2, null, null, null));
		assertEquals(2, mList.getCount());
		assertEquals("t0", text(row(0), R.id.textViewList));
		// A price of "0.0" shows a fixed text instead of a number, while "12" gets a currency sign
		// in front.
		assertEquals("暂无报价", text(row(0), R.id.price));
		assertEquals("t1", text(row(0), R.id.textViewList1));
		assertEquals("￥12", text(row(0), R.id.price1));
		assertEquals(View.GONE, row(1).findViewById(R.id.price).getVisibility());
		// Row 1 has no fourth item, so the parent of its second cell is INVISIBLE.
		assertEquals(View.INVISIBLE, ((View) row(1).findViewById(R.id.textViewList1).getParent()).getVisibility());
		// The first row recycled to the last one hides its second cell and opens the third item.
		View recycled = mList.getAdapter().getView(1, row(0), mList);
		// Row 0 showed both cells. Reused for row 1, its second cell must be hidden again.
		assertEquals(View.INVISIBLE, ((View) recycled.findViewById(R.id.textViewList1).getParent()).getVisibility());
		recycled.findViewById(R.id.imageViewList).performClick();
		// The first tile of row 1 is item 1*2+0 = 2, so it opens "t2".
		assertOpened("t2", "d2");
		// Types 5 and 400 draw the same grid, so they count its rows by pairs and open only by tile.
		start("company", TypeConstant.ID_5, company(0, null, null, null), company(1, null, null, null), company(2, null, null, null));
		assertEquals(2, mList.getCount());
		start("company", TypeConstant.ID_400, company(0, null, null, null), company(1, null, null, null), company(2, null, null, null));
		// Three items in pairs give 2 rows here too.
		assertEquals(2, mList.getCount());
		mList.performItemClick(row(1), 1, 1);
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}
}
