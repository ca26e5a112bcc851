package tsou.lib.config;

import tsou.zhihuiyinchuan.activity.R;

public class TsouRescourse {
	public static class drawable {
		/** The icon of each type id, or -1 for none. */
		public static int[] ICON_ARRAY = { R.drawable.type_icon, -1 };
		public static int LIST_VIEW_EVEN_BG = R.drawable.list_even_bg;
		public static int LIST_VIEW_ODD_BG = R.drawable.list_odd_bg;
	}
}
