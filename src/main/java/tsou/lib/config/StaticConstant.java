package tsou.lib.config;

public class StaticConstant {
	/**
	 * The screen width in pixels, set by the start from the display metrics.
	 */
	public static int sWidth;
}
