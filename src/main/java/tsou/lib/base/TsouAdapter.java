/*
 * Holds the shared state of the list adapters: the context, the item list and the type and type id
 * that MainActivity passes in through setType. Rows come from subclasses, which read these fields.
 */
package tsou.lib.base;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * What the list adapters share: the items and the type pair that picks their rows.
 */
public abstract class TsouAdapter<T extends TsouBean> extends BaseAdapter {
	protected Context mContext;
	/**
	 * Starts empty, so getCount is 0 before setData is called.
	 */
	protected List<T> mData = new ArrayList<T>();
	protected String mType;
	protected String mTypeID;

	public TsouAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public void setType(String mType, String mTypeID) {
		this.mType = mType;
		this.mTypeID = mTypeID;
	}

	public void setData(List<T> mData) {
		// Keeps the caller's list itself, not a copy. With a null list, getCount throws.
		this.mData = mData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so MainActivity looks the item up by position.
		return position;
	}

	/**
	 * whether need onItemClick
	 */
	public boolean isNeedOnItemClick() {
		// MainActivity opens the clicked row's item only when this returns true. Subclasses may
		// override it.
		return true;
	}
}
