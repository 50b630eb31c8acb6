package jc.lib.aop.lombok.java.lang.math.primitives;

/**
 * Static helpers for single short values.
 */
public final class JcAshort {

	/**
	 * Parses the text; text that is null or no short throws.
	 */
	public static short ΔtoShort(final String pString) {
		return Short.parseShort(pString);
	}

	private JcAshort() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
