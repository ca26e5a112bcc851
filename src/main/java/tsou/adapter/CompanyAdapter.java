/*
 * Binds company and image items to list rows, choosing the layout from mTypeID. ID_1000 and ID_1
 * use a detailed single-item row, ID_2 a title, logo and description row, and "10" a large image
 * card. ID_3 packs three image tiles per row, and other types pack two. getCount must agree with
 * the packing that getView picks, because the grid binders turn a row number into item indexes.
 * Grid tiles and ID_2 rows carry their item index as an Integer tag, and the shared onClick turns
 * that index back into a bean and opens the content screen.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;
import tsou.zhihuiyinchuan.activity.R;

public class CompanyAdapter extends tsou.lib.adapter.CompanyAdapter implements View.OnClickListener {
	public CompanyAdapter(Context mContext) {
		super(mContext);
	}

	/**
	 * For ID_3 the count is rounded up in threes: 7 items give 7 / 3 = 2, plus 1 for the
	 * remainder, so 3 rows.
	 */
	@Override
	public int getCount() {
		// Types ID_1000, ID_1, "10" and ID_2 count one row per item.
		if (HelpClass.isEqual(mTypeID, TypeConstant.ID_1000, TypeConstant.ID_1, "10")) {
			return mData.size();
		} else if (HelpClass.isEqual(mTypeID, TypeConstant.ID_2)) {
			return mData.size();
		} else if (TypeConstant.ID_400.equals(mTypeID)) {
			return mData.size() % 2 == 0 ? mData.size() / 2 : mData.size() / 2 + 1;
		} else if (TypeConstant.ID_3.equals(mTypeID)) {
			return mData.size() % 3 == 0 ? mData.size() / 3 : mData.size() / 3 + 1;
		} else if (TypeConstant.ID_5.equals(mTypeID)) {
			return mData.size() % 2 == 0 ? mData.size() / 2 : mData.size() / 2 + 1;
		}

		// ID_400, ID_5 and any other type pack two items per row, rounded up: 5 items give 3 rows.
		// This matches row * 2 in getViewOther.
		return mData.size() % 2 == 0 ? mData.size() / 2 : mData.size() / 2 + 1;
	}

	/**
	 * whether need onItemClick
	 */
	@Override
	public boolean isNeedOnItemClick() {
		// In the grid types (ID_3, ID_400, ID_5 and the default), each tile registers its own click
		// listener, so item clicks are off for them.
		if (HelpClass.isEqual(mTypeID, TypeConstant.ID_1000, TypeConstant.ID_1, "10") || HelpClass.isEqual(mTypeID, TypeConstant.ID_2))
			return true;

		if (TypeConstant.ID_3.equals(mTypeID))
			return false;
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ID_1000 and ID_1 go to getView1000, ID_2 to getView2, ID_3 to getView3, "10" to getView5,
		// and everything else to the two-column getViewOther.
		return HelpClass.isEqual(mTypeID, TypeConstant.ID_1000, TypeConstant.ID_1) ? getView1000(position, convertView, parent)
				: TypeConstant.ID_2.equals(mTypeID) ? getView2(position, convertView, parent) : TypeConstant.ID_3.equals(mTypeID) ? getView3(
						position, convertView, parent) : HelpClass.isEqual(mTypeID, "10") ? getView5(position, convertView, parent) : getViewOther(position,
						convertView, parent);
	}

	/**
	 * Binds one item per row. The holder goes under the ivLogo key because the plain tag holds the
	 * position, which onClick reads back as an Integer, and the whole row is the click target.
	 */
	private View getView2(int position, View convertView, ViewGroup parent) {
		HolderView2 holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.company_2_layout, null);
			holder = new HolderView2();
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivLogo = (XImageView) convertView.findViewById(R.id.ivLogo);
			holder.tvDes = (TextView) convertView.findViewById(R.id.tvDes);
			convertView.setTag(R.id.ivLogo, holder);
		} else
			holder = (HolderView2) convertView.getTag(R.id.ivLogo);
		ImageListBean bean = getItem(position);
		holder.tvTitle.setText(bean.getTitle());
		holder.ivLogo.setImageURL(bean.getLogo());
		holder.tvDes.setText(bean.getDes());
		convertView.setTag(position);
		convertView.setOnClickListener(this);
		return convertView;
	}

	class HolderView2 {
		TextView tvTitle;
		XImageView ivLogo;
		TextView tvDes;
	}

	class HolderView5 {
		TextView title;
		XImageView image;
		TextView des;
	}

	class HolderView {

		public XImageView imageViewList;
		public TextView textViewList;
		public XImageView imageViewList1;
		public TextView textViewList1;
		public TextView price;
		public TextView price1;
	}

	class HolderView1 {
		LinearLayout llContent;
		XImageView image;
		TextView title;
		TextView address;
		TextView tel;
		TextView des;
	}

	class HolderView3 {

		public XImageView imageViewList;
		public XImageView imageViewList1;
		public XImageView imageViewList2;
	}

	/**
	 * Fills a two-tile row, where row r shows items 2r and 2r + 1. Each tile is bound in its own
	 * try, so an index past the end of mData is caught and that tile's container becomes
	 * INVISIBLE, keeping its space. With 5 items, row 2 gives indexes 4 and 5, and index 5 throws,
	 * so only the left tile shows.
	 */
	private View getViewOther(int row, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();

			convertView = View.inflate(mContext, R.layout.image_list_item, null);

			holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
			ViewGroup.LayoutParams layoutParams = holder.imageViewList.getLayoutParams();
			// The width is (sWidth - 40) / 2 - 10, and the height is (sWidth - 40) / 8 * 3 with
			// integer division first. sWidth 720 gives 330 wide and 85 * 3 = 255 tall.
			layoutParams.width = (StaticConstant.sWidth - 40) / 2 - 10;
			layoutParams.height = (StaticConstant.sWidth - 40) / 8 * 3;
			holder.imageViewList.setLayoutParams(layoutParams);
			holder.imageViewList1.setLayoutParams(layoutParams);

			holder.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
			holder.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
			ViewGroup.LayoutParams layoutParams1 = holder.textViewList.getLayoutParams();
			layoutParams1.width = (StaticConstant.sWidth - 40) / 2 - 10;
			holder.textViewList.setLayoutParams(layoutParams1);
			holder.textViewList1.setLayoutParams(layoutParams1);

			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.price1 = (TextView) convertView.findViewById(R.id.price1);

			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		int position = row * 2;
		// Both containers are made visible again first, because a recycled row may have had one
		// hidden for a short last row.
		try {
			((View) holder.textViewList.getParent()).setVisibility(View.VISIBLE);
			((View) holder.textViewList1.getParent()).setVisibility(View.VISIBLE);
		} catch (Exception e2) {
		}
		try {
			holder.textViewList.setText(mData.get(position).getTitle());
			String image_url = mData.get(position).getLogo();
			String Price = mData.get(position).getPrice2();
			// A null price hides the price text. "0.0" shows a fixed no-price message, and any
			// other value is shown after a yuan sign.
			if (Price != null && !Price.equals(null)) {
				holder.price.setVisibility(View.VISIBLE);
				if ("0.0".equals(Price)) {
					holder.price.setText("暂无报价");
				} else {
					holder.price.setText("￥" + Price);
				}
			} else
				holder.price.setVisibility(View.GONE);
			holder.imageViewList.setImageURL(image_url);
			// The tag is the absolute item index, which onClick maps back to a bean.
			holder.imageViewList.setTag(position);
			holder.imageViewList.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holder.textViewList.getParent()).setVisibility(View.INVISIBLE);
			} catch (Exception e2) {
			}
		}

		try {
			holder.textViewList1.setText(mData.get(position + 1).getTitle());
			String Price1 = mData.get(position + 1).getPrice2();
			if (Price1 != null && !Price1.equals(null)) {
				holder.price1.setVisibility(View.VISIBLE);
				if ("0.0".equals(Price1)) {
					holder.price1.setText("暂无报价");
				} else {
					holder.price1.setText("￥" + Price1);
				}
			} else
				holder.price1.setVisibility(View.GONE);
			String image_url1 = mData.get(position + 1).getLogo();
			holder.imageViewList1.setImageURL(image_url1);
			holder.imageViewList1.setTag(position + 1);
			holder.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holder.textViewList1.getParent()).setVisibility(View.INVISIBLE);
			} catch (Exception e2) {
			}
		}

		// 隐藏文字
		if (TypeConstant.ID_1.equals(mTypeID) && TypeConstant.IMAGE.equals(mType)) {
			holder.textViewList1.setVisibility(View.GONE);
			holder.textViewList.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Each row holds three square tiles a third of the screen wide, 240 × 240 for sWidth 720, and
	 * all three share one params object. Row r shows items 3r to 3r + 2.
	 */
	private View getView3(int row, View convertView, ViewGroup parent) {
		HolderView3 holder;
		if (convertView == null) {
			holder = new HolderView3();

			convertView = View.inflate(mContext, R.layout.image_company_list_item, null);
			holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
			holder.imageViewList2 = (XImageView) convertView.findViewById(R.id.imageViewList2);
			ViewGroup.LayoutParams layoutParams = holder.imageViewList.getLayoutParams();
			layoutParams.width = StaticConstant.sWidth / 3;
			layoutParams.height = StaticConstant.sWidth / 3;
			holder.imageViewList.setLayoutParams(layoutParams);
			holder.imageViewList1.setLayoutParams(layoutParams);
			holder.imageViewList2.setLayoutParams(layoutParams);

			convertView.setTag(holder);
		} else {
			holder = (HolderView3) convertView.getTag();
		}
		int position = row * 3;
		// The first tile needs no try, because getCount rounds up, so 3r is always below
		// mData.size() for any row the list requests.
		String image_url = mData.get(position).getLogo();
		holder.imageViewList.setVisibility(View.VISIBLE);
		holder.imageViewList.setImageURL(image_url);
		holder.imageViewList.setTag(position);
		holder.imageViewList.setOnClickListener(this);

		try {
			String image_url1 = mData.get(position + 1).getLogo();
			holder.imageViewList1.setVisibility(View.VISIBLE);
			holder.imageViewList1.setImageURL(image_url1);
			holder.imageViewList1.setTag(position + 1);
			holder.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			// A missing item hides the tile but keeps its space, and the next bind makes it
			// VISIBLE again.
			holder.imageViewList1.setVisibility(View.INVISIBLE);
		}

		try {
			String image_url2 = mData.get(position + 2).getLogo();
			holder.imageViewList2.setVisibility(View.VISIBLE);
			holder.imageViewList2.setImageURL(image_url2);
			holder.imageViewList2.setTag(position + 2);
			holder.imageViewList2.setOnClickListener(this);
		} catch (Exception e) {
			holder.imageViewList2.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * One item per row, with an image three quarters of the screen width tall, 540 for sWidth 720.
	 * No click listener is set here; for type "10", isNeedOnItemClick returns true.
	 */
	private View getView5(int position, View convertView, ViewGroup parent) {
		HolderView5 holder = null;
		if (convertView == null) {
			holder = new HolderView5();
			convertView = View.inflate(mContext, R.layout.company_5_layout, null);
			holder.image = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.des = (TextView) convertView.findViewById(R.id.item_des);
			ViewGroup.LayoutParams params = holder.image.getLayoutParams();
			params.height = (int) (StaticConstant.sWidth * 3.0f / 4.0f);
			holder.image.invalidate();
			convertView.setTag(holder);
		} else
			holder = (HolderView5) convertView.getTag();
		ImageListBean bean = mData.get(position);
		holder.image.setImageURL(bean.getLogo());
		holder.title.setText(bean.getTitle());
		holder.des.setText(bean.getDes());
		return convertView;
	}

	/**
	 * Used for ID_1000 and ID_1. The image height is sWidth / 4 × 3 / 4, which is 135 for sWidth
	 * 720.
	 */
	private View getView1000(int position, View convertView, ViewGroup parent) {
		HolderView1 holder = null;

		if (convertView == null) {
			holder = new HolderView1();
			convertView = View.inflate(mContext, R.layout.company_list_item_1, null);
			holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holder.image = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.address = (TextView) convertView.findViewById(R.id.item_address);
			holder.tel = (TextView) convertView.findViewById(R.id.item_tel);
			holder.des = (TextView) convertView.findViewById(R.id.item_describe);
			ViewGroup.LayoutParams params = holder.image.getLayoutParams();
			params.height = (int) (StaticConstant.sWidth / 4.0f * 3.0f / 4.0f);
			holder.image.invalidate();
			convertView.setTag(holder);
		} else {
			holder = (HolderView1) convertView.getTag();
		}

		// 设置背景
		if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
			// Backgrounds alternate by position parity on every bind, so recycled rows do not keep
			// the previous one. The flag chooses the whole row or only llContent.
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

		ImageListBean bean = mData.get(position);
		holder.image.setImageURL(bean.getLogo());
		if (holder.des != null)
			holder.des.setText(bean.getDes());
		if (holder.title != null)
			holder.title.setText(bean.getTitle());
		// An empty address or phone number becomes a single full-width space instead of blank
		// text.
		if (holder.address != null)
			holder.address.setText(HelpClass.isEmpty(bean.getAddress()) ? "　" : bean.getAddress());
		if (holder.tel != null)
			holder.tel.setText(HelpClass.isEmpty(bean.getTel()) ? "　" : bean.getTel());

		// Puts a drawable icon to the left of the phone and address text.
		holder.tel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comtel, 0, 0, 0);
		holder.address.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comadd, 0, 0, 0);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Every view with this listener carries its item index as an Integer plain tag, set in
		// getView2, getViewOther and getView3, and this cast depends on that.
		int position = (Integer) view.getTag();
		ImageListBean bean = mData.get(position);
		new Skip(mContext).skipToContentActivity(mType, mTypeID, bean);
	}
}
