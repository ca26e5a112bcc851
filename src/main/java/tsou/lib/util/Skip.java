/*
 * Opens ContentActivity from the held context. The type, the type id and the bean go in as the
 * extras "type", "typeID" and "bean".
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ContentActivity;
import tsou.lib.base.TsouBean;

public class Skip {
	private Context mContext;

	public Skip(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Opens the content screen of bean.
	 */
	public void skipToContentActivity(String type, String typeID, TsouBean bean) {
		Intent intent = new Intent(mContext, ContentActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("typeID", typeID);
		intent.putExtra("bean", bean);
		mContext.startActivity(intent);
	}
}
