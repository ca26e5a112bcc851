package tsou.lib.config;

/**
 * The type ids that pick a list's rows, and the type names.
 */
public class TypeConstant {
	public static final String ID_1000 = "1000";
	public static final String ID_1 = "1";
	public static final String ID_2 = "2";
	public static final String ID_3 = "3";
	public static final String ID_400 = "400";
	public static final String ID_5 = "5";

	public static final String IMAGE = "image";
	public static final String BLOG = "blog";
	public static final String NEWS = "news";
}
