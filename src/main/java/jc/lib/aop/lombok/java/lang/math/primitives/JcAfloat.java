package jc.lib.aop.lombok.java.lang.math.primitives;

/**
 * Static helpers for single float values.
 */
public final class JcAfloat {

	/**
	 * Parses the text; text that is null or no float throws.
	 */
	public static float ΔtoFloat(final String pString) {
		return Float.parseFloat(pString);
	}

	private JcAfloat() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
