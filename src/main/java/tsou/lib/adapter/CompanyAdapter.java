/*
 * Base for adapters over ImageListBean items; it adds only the item type.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

public abstract class CompanyAdapter extends TsouAdapter<ImageListBean> {
	public CompanyAdapter(Context mContext) {
		super(mContext);
	}
}
