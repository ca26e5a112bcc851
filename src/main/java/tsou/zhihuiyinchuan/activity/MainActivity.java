/*
 * Entry screen of the app. It reads "type", "typeID" and "data" from its Intent, picks an adapter
 * by type and shows the items in a ListView built in code. The activity is the list's click
 * listener. A row click asks the adapter whether item clicks are wanted, then hands that
 * position's bean to Skip, which opens ContentActivity.
 */
package tsou.zhihuiyinchuan.activity;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import tsou.adapter.BlogAdapter;
import tsou.adapter.CompanyAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;

/**
 * The start: shows the items that the Intent hands in ("data", a Serializable ArrayList of beans)
 * in the list of its "type" and "typeID", and opens a row's item.
 */
public class MainActivity extends Activity implements OnItemClickListener {
	private TsouAdapter<TsouBean> mAdapter;
	private String mType;
	private String mTypeID;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The width is stored before any row is built. Row layouts and ListsTest derive image
		// heights from it.
		StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
		mType = getIntent().getStringExtra("type");
		mTypeID = getIntent().getStringExtra("typeID");
		TsouAdapter adapter;
		// Calling equals on the constant also copes with a null type. "blog" picks BlogAdapter and
		// "news" picks NewsListAdapter; any other type, such as "image", "company" or null, gets
		// CompanyAdapter.
		if (TypeConstant.BLOG.equals(mType))
			adapter = new BlogAdapter(this);
		else if (TypeConstant.NEWS.equals(mType))
			adapter = new NewsListAdapter(this);
		else
			adapter = new CompanyAdapter(this);
		adapter.setType(mType, mTypeID);
		// This is a raw cast, so the list's elements are not checked. A missing "data" extra makes
		// the adapter's list null, and getCount then throws.
		adapter.setData((ArrayList) getIntent().getSerializableExtra("data"));
		mAdapter = adapter;
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is the ListView row. For lists that pack several items into a row, the
		// adapter declines item clicks here.
		if (mAdapter.isNeedOnItemClick())
			new Skip(this).skipToContentActivity(mType, mTypeID, mAdapter.getItem(position));
	}
}
