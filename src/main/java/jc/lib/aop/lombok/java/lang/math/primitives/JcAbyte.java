package jc.lib.aop.lombok.java.lang.math.primitives;

/**
 * Static helpers for single byte values.
 */
public final class JcAbyte {

	/**
	 * Parses the text; text that is null or no byte throws.
	 */
	public static byte ΔtoByte(final String pString) {
		return Byte.parseByte(pString);
	}

	private JcAbyte() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
