/*
 * Binds blog entries from the inherited data list to list rows, choosing a layout by type: ID_1000
 * uses a card with a large logo, a title and a detail button, and every other type uses a compact
 * row with a small image, a title and a time. Each branch inflates a view once, caches its
 * children in a holder kept as the view's tag, and rebinds that holder whenever the list recycles
 * the view.
 */
package tsou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.BlogBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.widget.TimeView;
import tsou.widget.XImageView;
import tsou.zhihuiyinchuan.activity.R;

public class BlogAdapter extends tsou.lib.adapter.BlogAdapter {
	public BlogAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return TypeConstant.ID_1000.equals(mTypeID) ? getView1000(position, convertView, parent) : getViewOther(position, convertView, parent);
	}

	private View getView1000(int position, View convertView, ViewGroup parent) {
		HolderView1000 holder;
		if (convertView == null) {
			holder = new HolderView1000();
			convertView = View.inflate(mContext, R.layout.blog_1000_item, null);
			holder.logo = (XImageView) convertView.findViewById(R.id.logo);
			holder.title = (TextView) convertView.findViewById(um.tsou.share.lib.R.id.title);
			// The logo height is half of six sevenths of the screen width. With sWidth 720 that is
			// 720 × 6 / 7 / 2 ≈ 308.57, cast down to 308. It is set only at inflation, because
			// recycled views keep it.
			holder.logo.getLayoutParams().height = (int) (StaticConstant.sWidth * 6.0f / 7.0f / 2.0f);
			holder.tvDes = (TimeView) convertView.findViewById(R.id.tvDes);
			holder.btnDetail = (Button) convertView.findViewById(R.id.btnDetail);
			convertView.setTag(holder);
		} else
			holder = (HolderView1000) convertView.getTag();
		// The position is stored under the logo ID key, so the holder in the plain tag is not
		// replaced.
		convertView.setTag(R.id.logo, position);
		BlogBean listBean = mData.get(position);
		// The button carries its bean, and the listener reads it back from the tag at click time,
		// so a recycled button opens the entry it was last bound to.
		holder.btnDetail.setTag(listBean);
		holder.btnDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TsouBean bean = (TsouBean) v.getTag();
				new Skip(BlogAdapter.this.mContext).skipToContentActivity(mType, mTypeID, bean);
			}
		});
		holder.logo.setImageURL(listBean.getLogo());
		holder.title.setText(listBean.getTitle());
		return convertView;
	}

	class HolderView1000 {
		public XImageView logo;
		public TextView title;
		public TimeView tvDes;
		public Button btnDetail;
	}

	@Override
	public View getViewOther(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.blog_list_item, null);
			holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holder.img = (XImageView) convertView.findViewById(R.id.news_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
			holder.time = (TextView) convertView.findViewById(R.id.news_item_time);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
			// The image is a quarter of the screen width at a 4:3 ratio, so sWidth 720 gives 180 ×
			// 135.
			lp.width = StaticConstant.sWidth / 4;
			lp.height = lp.width * 3 / 4;
			holder.img.invalidate();
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		// 设置图标
		if (HelpClass.isEqual(mType, TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY)) {
			// mTypeID must parse as an integer inside ICON_ARRAY's bounds, or parseInt or the
			// index throws. An entry of -1 hides the image.
			int imgId = TsouRescourse.drawable.ICON_ARRAY[Integer.parseInt(mTypeID)];
			if (imgId != -1) {
				holder.img.setVisibility(View.VISIBLE);
				holder.img.setImageResource(imgId);
			} else {
				holder.img.setVisibility(View.GONE);
			}
		} else {
			holder.img.setVisibility(View.GONE);
		}

		// 设置背景
		if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
			View myView = null;
			int backgroundId = 0;

			if (TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON)
				myView = convertView;
			else
				myView = holder.llContent;

			if (position % 2 == 0)
				backgroundId = TsouRescourse.drawable.LIST_VIEW_EVEN_BG;
			else
				backgroundId = TsouRescourse.drawable.LIST_VIEW_ODD_BG;

			myView.setBackgroundResource(backgroundId);
		}

		holder.title.setText(getItem(position).getTitle());
		holder.time.setText(getItem(position).getRegtime());
		holder.time.setSingleLine();
		holder.time.setEllipsize(TextUtils.TruncateAt.END);

		// This step runs after the icon step and sets visibility again, so an empty logo or
		// "0.gif" always hides the image and any other logo shows it.
		if (TextUtils.isEmpty(getItem(position).getLogo()) || getItem(position).getLogo().equals("0.gif")) {
			holder.img.setVisibility(View.GONE);
		} else {
			holder.img.setVisibility(View.VISIBLE);
			holder.img.setImageURL8("http://appserver.example/MobiSoft/upload/" + getItem(position).getLogo());
		}
		return convertView;
	}

	class HolderView {
		LinearLayout llContent;
		XImageView img;
		TextView title;
		TextView time;
	}
}
