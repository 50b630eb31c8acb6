package jc.lib.lang.string;

import java.util.ArrayList;

public final class JcUString {

	/** Turns "\r\n" and "\r" into "\n". */
	public static String toNLineBreak(final String pText) {
		return pText.replace("\r\n", "\n").replace('\r', '\n');
	}

	/**
	 * @return every piece of text between a start marker and the next end marker after it, in order
	 */
	public static ArrayList<String> extract(final String pText, final String pStart, final String pEnd) {
		final ArrayList<String> ret = new ArrayList<>();
		int index = 0;
		while (true) {
			final int start = pText.indexOf(pStart, index);
			if (start < 0) break;
			final int end = pText.indexOf(pEnd, start + pStart.length());
			if (end < 0) break;
			ret.add(pText.substring(start + pStart.length(), end));
			index = end + pEnd.length();
		}
		return ret;
	}

	/**
	 * @return the text between the first start marker and the next end marker after it, or null if either is
	 *         missing
	 */
	public static String getBetween(final String pText, final String pStart, final String pEnd) {
		final int start = pText.indexOf(pStart);
		if (start < 0) return null;
		final int end = pText.indexOf(pEnd, start + pStart.length());
		if (end < 0) return null;
		return pText.substring(start + pStart.length(), end);
	}

	private JcUString() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
