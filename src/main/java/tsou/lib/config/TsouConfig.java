package tsou.lib.config;

/**
 * This app's switches for its lists.
 */
public class TsouConfig {
	/** The types whose rows show the type icon. */
	public static String[] LISTVIEW_HAS_ICON_TYPE_ARRAY = { TypeConstant.NEWS, TypeConstant.BLOG };
	/** Even and odd rows have different backgrounds. */
	public static boolean LISTVIEW_HAS_DIFFERENT_BG = true;
	/** The background covers the whole row, icon included, rather than llContent alone. */
	public static boolean LISTVIEW_HAS_BG_INCLUDE_ICON = false;
}
