/*
 * Base for adapters over plain TsouBean items; it adds only the item type.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;

public abstract class NewsListAdapter extends TsouAdapter<TsouBean> {
	public NewsListAdapter(Context mContext) {
		super(mContext);
	}
}
