/*
 * Binds news items to rows that show an image, a title and a second text line, using one layout
 * for every type. Each view is inflated once, its children are cached in a holder in the view's
 * tag, and all fields are rebound on each call, since recycled views keep old state.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.util.HelpClass;
import tsou.widget.XImageView;
import tsou.zhihuiyinchuan.activity.R;

public class NewsListAdapter extends tsou.lib.adapter.NewsListAdapter {

	public NewsListAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.news_list_item, null);
			holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
			holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
			holder.date = (TextView) convertView.findViewById(R.id.news_item_time);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
			// The image is a quarter of the screen width at 4:3, so sWidth 720 gives 180 × 135.
			lp.width = StaticConstant.sWidth / 4;
			lp.height = lp.width * 3 / 4;
			holder.imageView.invalidate();
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		if (HelpClass.isEqual(mType, TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY)) {
			// mTypeID must parse as an integer index into ICON_ARRAY. An entry of -1 hides the
			// image.
			int icon = TsouRescourse.drawable.ICON_ARRAY[Integer.parseInt(mTypeID)];
			if (icon == -1) {
				holder.imageView.setVisibility(View.GONE);
			} else {
				holder.imageView.setVisibility(View.VISIBLE);
				holder.imageView.setImageResource(icon);
			}
		} else {
			holder.imageView.setVisibility(View.GONE);
		}

		// This step runs after the icon step, so the logo decides final visibility: "0.gif" hides
		// the image and anything else loads it by URL. A null logo throws here.
		if (mData.get(position).getLogo().equals("0.gif")) {
			holder.imageView.setVisibility(View.GONE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setImageURL(mData.get(position).getLogo());
		}

		// 设置背景
		if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
			View myView = null;
			int backgroundId = 0;

			if (TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON)
				myView = convertView;
			else
				myView = holder.llContent;

			// Even positions get the even drawable and odd positions the odd one, set on every
			// bind.
			if (position % 2 == 0)
				backgroundId = TsouRescourse.drawable.LIST_VIEW_EVEN_BG;
			else
				backgroundId = TsouRescourse.drawable.LIST_VIEW_ODD_BG;

			myView.setBackgroundResource(backgroundId);
		}

		holder.title.setText(mData.get(position).getTitle());

		// mTypeID must not be null. Type "0" shows getRegtime in the second line, and other types
		// show the description.
		if (mTypeID.equals("0")) {
			holder.date.setText(mData.get(position).getRegtime());
		} else {
			holder.date.setText(mData.get(position).getDes());

		}
		return convertView;
	}

	class HolderView {
		LinearLayout llContent;
		XImageView imageView;
		TextView title;
		TextView date;
	}

}
