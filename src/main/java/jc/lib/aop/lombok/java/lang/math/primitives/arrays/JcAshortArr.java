package jc.lib.aop.lombok.java.lang.math.primitives.arrays;

import jc.lib.aop.lombok.java.lang.math.primitives.JcAshort;

public final class JcAshortArr {
	public static boolean ΔisValidArray(final short[] pItems) {
		if (pItems == null || pItems.length <= 0) return false;
		return true;
	}

	public static String ΔtoString(final String pSeparator, final short[] pItems) {
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i=0; i<pItems.length-1; i++)
			sb.append(pItems[i]+pSeparator);
		sb.append(pItems[pItems.length-1]);
		return sb.toString();
	}

	public static String ΔtoString_(final short[] pItems) {
		if (pItems == null) return null;
		return "["+ΔtoString(", ", pItems)+"]";
	}

	public static Short Δget(final short[] pItems, final int pIndex) {
		if (pItems == null) return null;
		if (pIndex >= 0 && pItems.length > pIndex) return pItems[pIndex];
		return null;
	}
	/** allows usage of primitive type and returns the default value if the array is null and not throwing an exception if it is either null or if the index is not within the array bounds (i.e. under 0 or greater than length-1) */
	public static short Δget(final short[] pItems, final int pIndex, final short pDefault) {
		if (pItems == null) return pDefault;
		if (pIndex >= 0 && pItems.length > pIndex) return pItems[pIndex];
		return pDefault;
	}
	/** allows a negative range to specify items from the back */
	public static Short ΔgetW(final short[] pItems, final int pIndex) {
		if (pItems == null) return null;
		final int index = pIndex < 0 ? pItems.length+pIndex : pIndex;
		return Δget(pItems, index);
	}
	/** allows a negative range to specify items from the back, also guards agains null arrays and index positions out of bounds by returning the default */
	public static Short ΔgetW(final short[] pItems, final int pIndex, final short pDefault) {
		if (pItems == null) return pDefault;
		final int index = pIndex < 0 ? pItems.length+pIndex : pIndex;
		return Δget(pItems, index, pDefault);
	}

	public static short ΔgetMin(final short[] pItems) {
		if (pItems != null && pItems.length >= 1) {
			short ret = Short.MAX_VALUE;
			for (short item : pItems)
			 	if (item < ret) ret = item;
			return ret;
		}
		throw new IllegalArgumentException("getMin_: pItems cannot be null!");
	}
	public static short ΔgetMax(final short[] pItems) {
		if (pItems != null && pItems.length >= 1) {
			short ret = Short.MIN_VALUE;
			for (short item : pItems)
			 	if (item > ret) ret = item;
			return ret;
		}
		throw new IllegalArgumentException("getMax_: pItems cannot be null!");
	}
	public static long ΔgetSum(final short[] pItems) {
		if (pItems != null && pItems.length >= 1) {
			long acc = 0;
			for (short item : pItems)
			 	acc += item;
			return acc;
		}
		throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
	}
	public static short ΔgetAverage(final short[] pItems) {
		if (pItems != null && pItems.length >= 1) {
			final int items = pItems.length;
			final long acc  = ΔgetSum(pItems);
			return (short)(acc / items);
		}
		throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
	}

	public static short ΔgetMedian(final short[] pItems, final boolean pUseArrayCopy) {
		if (pItems != null && pItems.length >= 1) {
			final short[] sorted = ΔquickSort(pItems, pUseArrayCopy);
			final int midIndex = sorted.length / 2;
			return sorted[midIndex];
		}
		throw new IllegalArgumentException("getMedian_: pItems cannot be null!");
	}
	public static short ΔgetMedian(final short[] pItems) {
		return ΔgetMedian(pItems, true);
	}

	/**
	 * Quicksort algorithm
	 * @param pItems - the items to sort using quicksort algorithm
	 * @param pBeginIndex - the lower index (first element index)
	 * @param pEndIndex - the upper index (last element index)
	 */
	public static void ΔquickSort(final short[] pItems, final int pBeginIndex, final int pEndIndex) {
		if (pBeginIndex < pEndIndex) {
			final int partitionIndex = ΔquickSort_partition(pItems, pBeginIndex, pEndIndex);
			ΔquickSort(pItems, pBeginIndex, partitionIndex-1);
			ΔquickSort(pItems, partitionIndex+1, pEndIndex);
		}
	}

	/** Quicksort algorithm to sort an array of shorts between the given range, or copies it if the boolean is set so */
	public static short[] ΔquickSort(final short[] pItems, final int pBeginIndex, final int pEndIndex, final boolean pUseArrayCopy) {
		final short[] sorted = ΔcheckGetCopy(pItems, pUseArrayCopy);
		ΔquickSort(sorted, pBeginIndex, pEndIndex);
		return sorted;
	}
	public static short[] ΔquickSort(final short[] pItems, final boolean pUseArrayCopy) {
		return ΔquickSort(pItems, 0, pItems.length-1, pUseArrayCopy);
	}

	private static short[] ΔcheckGetCopy(final short[] pItems, final boolean pUseArrayCopy) {
		if (!pUseArrayCopy) return pItems;
		final short[] sorted = new short[pItems.length];
		System.arraycopy(pItems, 0, sorted, 0, pItems.length);
		return sorted;
	}

	private static int ΔquickSort_partition(final short[] pItems, final int pBeginIndex, final int pEndIndex) {
		final int middleIndex = (pBeginIndex + pEndIndex) >>> 1; // middle element as pivot, so sorted input splits evenly
		final short middleTemp = pItems[middleIndex];
		pItems[middleIndex] = pItems[pEndIndex];
		pItems[pEndIndex] = middleTemp;
		final short pivot = pItems[pEndIndex]; // pivot element
		int i = pBeginIndex-1; // index to help with swap and as a seperation point
		boolean equalToLeft = false; // every other item equal to the pivot goes left, so runs of equal items split evenly

		for (int j = pBeginIndex; j < pEndIndex; j++) {
			if (pItems[j] < pivot || pItems[j] == pivot && (equalToLeft = !equalToLeft)) {
				i++; // increment index to help point at the next swappable element with first occurrence
				short swapTemp = pItems[i];
				pItems[i] = pItems[j];
				pItems[j] = swapTemp;
			}
		}
		final short swapTemp = pItems[i+1];
		pItems[i+1] = pItems[pEndIndex];
		pItems[pEndIndex] = swapTemp;

		return i+1;
	}

	public static short[] ΔtoShortArr(final String[] pStrings) {
		if (pStrings == null) return null;
		final short[] ret = new short[pStrings.length];
		for (int i=0; i<pStrings.length; i++)
			ret[i] = JcAshort.ΔtoShort(pStrings[i]);
		return ret;
	}
	public static short[] ΔtoShortArr(final String[] pStrings, final short[] pDefault) {
		try { return ΔtoShortArr(pStrings); }
		catch (final Exception e) { return pDefault; }
	}
	/** returns an array with null entries instead of the exception throwing toShortArr(String[] pStrings) method which
	 * directly passes inner exceptions to the caller if some string could not be parssed */
	public static Short[] ΔtoShortArrR(final String[] pStrings) {
		if (pStrings == null) return null;
		final Short[] ret = new Short[pStrings.length];
		for (int i=0; i<pStrings.length; i++) {
			try { ret[i] = JcAshort.ΔtoShort(pStrings[i]); }
			catch (final Exception e) { ret[i] = null; }
		}
		return ret;
	}

	public static boolean ΔisValidAccess(final short[] pBuffer, final int pOffset, final int pLength) {
		if (pBuffer == null) return false;
		if (pOffset < 0) return false;
		if (pLength < 0) return false;
		if (pLength == 0) return true; // reading nothing on any index is always valid
		if (pBuffer.length < pOffset+pLength) return false;
		return true;
	}
	public static void ΔensureValidAccess(final short[] pBuffer, final int pOffset, final int pLength) {
		if (ΔisValidAccess(pBuffer, pOffset, pLength)) return;
		throw new IllegalArgumentException("Array access invalid: cannot access array("+(pBuffer == null ? "" : "len=" + pBuffer.length)+") with offset "+pOffset+" and length "+pLength+"!");
	}

	/** creates a concatenation of the array as a string, separated by pSeparator, most commonly a comma */
	public static String Δconcat(final short[] pItems, final String pSeparator) {
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i=0; i<pItems.length-1; i++)
			sb.append(pItems[i] + pSeparator);
		sb.append(pItems[pItems.length-1] + pSeparator);
		return sb.toString();
	}

	private JcAshortArr() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

}
