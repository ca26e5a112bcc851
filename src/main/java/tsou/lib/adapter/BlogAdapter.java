/*
 * Base for blog list adapters: a TsouAdapter over BlogBean items that leaves getViewOther to
 * subclasses.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.BlogBean;

public abstract class BlogAdapter extends TsouAdapter<BlogBean> {
	public BlogAdapter(Context mContext) {
		super(mContext);
	}

	public abstract View getViewOther(int position, View convertView, ViewGroup parent);
}
