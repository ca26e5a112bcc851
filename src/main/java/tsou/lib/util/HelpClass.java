/*
 * String helpers: membership among varargs, and an emptiness test that counts null as empty.
 */
package tsou.lib.util;

public class HelpClass {
	/**
	 * Whether str equals one of others.
	 */
	public static boolean isEqual(String str, String... others) {
		for (String other : others) {
			// A null str matches nothing; a null entry in others throws.
			if (other.equals(str))
				return true;
		}
		return false;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
