/*
 * Static helpers for byte arrays: bounds-checked lookups that return null or a default, negative
 * indices counted from the end, minimum, maximum, sum, average and median, an in-place quicksort,
 * joining to strings, parsing string arrays through JcAbyte.ΔtoByte, and offset/length checks.
 * ΔgetMedian sorts either a copy or the caller's array through ΔquickSort and then picks the
 * middle slot. Lookups answer a missing item with null or a default, while the aggregates throw
 * IllegalArgumentException on null or empty input.
 */
package jc.lib.aop.lombok.java.lang.math.primitives.arrays;

import jc.lib.aop.lombok.java.lang.math.primitives.JcAbyte;

public final class JcAbyteArr {


	public static boolean ΔisValidArray(final byte[] pItems) {
		if (pItems==null) 			return false;
		if (pItems.length<=0) 		return false;
		return true;
	}

	/**
	 * The separator goes only between items, so {1, 2, 3} with ", " gives "1, 2, 3"; null gives
	 * null and an empty array gives "".
	 */
	public static String ΔtoString(final String pSeparator, final byte[] pItems) {
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pItems.length-1; i++) {
			sb.append(pItems[i] + pSeparator);
		}
		sb.append(pItems[pItems.length-1]);
		return sb.toString();
	}
	public static String ΔtoString_(final byte[] pItems) {
		if (pItems == null) return null;
		return "[" + ΔtoString(", ", pItems) + "]";
	}
	
	// get plain
	
	public static Byte Δget(final byte[] pItems, final int pIndex) {
		if (pItems == null) return null;
		// Out-of-range indices give null instead of throwing, so a null result cannot tell a bad
		// index from a null array.
		if (pIndex < 0 || pItems.length <= pIndex) return null;
		return pItems[pIndex]; // NOTE remember this method can also be used w/ null!
	}
	
	public static byte Δget(final byte[] pItems, final int pIndex, final byte pDefault) {
		if (pItems == null) return pDefault;
		if (pIndex < 0 || pItems.length <= pIndex) return pDefault;
		return pItems[pIndex]; // NOTE remember this method can also be used w/ null!
	}
	
	// get wrapping
	
	public static Byte ΔgetW(final byte[] pItems, final int pIndex) {
		if (pItems == null) return null;
		final int index;
		// With length 4, -1 maps to 3 and -4 to 0, while -5 maps to -1 and Δget returns null;
		// large positive indices are not wrapped.
		if (pIndex < 0) 	index = pItems.length + pIndex;
		else 				index = pIndex;
		return Δget(pItems, index);
	}
	
	public static Byte ΔgetW(final byte[] pItems, final int pIndex, byte pDefault) {
		if (pItems == null) return pDefault;
		final int index;
		if (pIndex < 0) 	index = pItems.length + pIndex;
		else 				index = pIndex;
		return Δget(pItems, index, pDefault);
	}
	
	// get simple
	
	public static byte ΔgetMin(byte[] pItems) {
		// Empty input is rejected because the loop would otherwise leave the start value
		// Byte.MAX_VALUE as the result.
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMin_: pItems cannot be null!");
		byte ret = Byte.MAX_VALUE;
		for (byte item : pItems) { if (item < ret) ret = item; }
		return ret;
	}
	public static byte ΔgetMax(byte[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMax_: pItems cannot be null!");
		byte ret = Byte.MIN_VALUE;
		for (byte item : pItems) { if (item > ret) ret = item; }
		return ret;
	}
	public static long ΔgetSum(byte[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
		// A long total holds sums far past the byte range, e.g. 1000 items of 127 give 127000.
		long acc = 0;
		for (byte item : pItems) acc += item;
		return acc;
	}
	public static byte ΔgetAverage(byte[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
		final int items = pItems.length;
		final long acc = ΔgetSum(pItems);
		// Division truncates toward zero, so {1, 2} gives 1 and {-1, -2} gives -1; the quotient
		// lies within the item range, so the byte cast keeps it.
		return (byte) (acc/items);
	}

	public static byte ΔgetMedian(byte[] pItems, boolean pUseArrayCopy) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMedian_: pItems cannot be null!");
		final byte[] sorted = ΔquickSort(pItems, pUseArrayCopy);
		// Even lengths pick the upper middle item: sorted {1, 2, 3, 4} gives index 2, value 3.
		final int midIndex = (sorted.length / 2);
		return sorted[midIndex]; 
	}

	public static byte ΔgetMedian(byte[] pItems) {
		return ΔgetMedian(pItems, true);
	}






	// quick sort 
	public static void ΔquickSort(byte[] pItems, int pBeginIndex, int pEndIndex) {
	    // Ranges of fewer than two items end the recursion; the pivot index is left out of both
	    // halves because it is already in place.
	    if (pBeginIndex < pEndIndex) {
	        final int partitionIndex = ΔquickSort_partition(pItems, pBeginIndex, pEndIndex);

	        ΔquickSort(pItems, pBeginIndex, partitionIndex-1);
	        ΔquickSort(pItems, partitionIndex+1, pEndIndex);
	    }
	}
	public static byte[] ΔquickSort(byte[] pItems, int pBeginIndex, int pEndIndex, boolean pUseArrayCopy) {
		final byte[] sorted = ΔcheckGetCopy(pItems, pUseArrayCopy);

		ΔquickSort(sorted, pBeginIndex, pEndIndex);
		
		return sorted;
	}
	public static byte[] ΔquickSort(byte[] pItems, boolean pUseArrayCopy) {
		return ΔquickSort(pItems, 0, pItems.length-1, pUseArrayCopy);
	}
	/**
	 * Without a copy, the caller's array is the one that gets sorted and returned.
	 */
	private static byte[] ΔcheckGetCopy(byte[] pItems, boolean pUseArrayCopy) {
		if (!pUseArrayCopy) {
			return pItems;
		}
		final byte[] sorted = new byte[pItems.length];
		System.arraycopy(pItems, 0, sorted, 0, pItems.length);
		return sorted;
	}
	/**
	 * Example on {3, 1, 2} over 0..2: the middle 1 swaps to the end, giving {3, 2, 1}; nothing is
	 * below or equal to 1, so i stays -1 and the last swap gives {1, 2, 3}, returning 0.
	 */
	private static int ΔquickSort_partition(byte[] pItems, int pBeginIndex, int pEndIndex) {
	    // The middle element is swapped to the end and becomes the pivot, and every other item equal
	    // to it goes to the left side, so sorted input and runs of equal items split evenly.
	    // Afterwards the pivot sits at i+1, with everything left of it <= pivot and everything
	    // right of it >= pivot.
	    final int middleIndex = (pBeginIndex + pEndIndex) >>> 1;
	    final byte middleTemp = pItems[middleIndex];
	    pItems[middleIndex] = pItems[pEndIndex];
	    pItems[pEndIndex] = middleTemp;
	    final byte pivot = pItems[pEndIndex];
	    int i = (pBeginIndex-1);
	    boolean equalToLeft = false;

	    for (int j = pBeginIndex; j < pEndIndex; j++) {
	        // && short-circuits, so equalToLeft flips only for items equal to the pivot, and the
	        // 1st, 3rd, 5th such item goes left.
	        if (pItems[j] < pivot || pItems[j] == pivot && (equalToLeft = !equalToLeft)) {
	            i++;

	            final byte swapTemp = pItems[i];
	            pItems[i] = pItems[j];
	            pItems[j] = swapTemp;
	        }
	    }

	    final byte swapTemp = pItems[i+1];
	    pItems[i+1] = pItems[pEndIndex];
	    pItems[pEndIndex] = swapTemp;

	    return i+1;
	}
	
	// parse arr 
	
	public static byte[] ΔtoByteArr(final String[] pStrings) {
		if (pStrings == null) return null;
		final byte[] ret = new byte[pStrings.length];
		for (int i = 0; i < pStrings.length; i++) {
			ret[i] = JcAbyte.ΔtoByte(pStrings[i]);
		}
		return ret;
	}
	/**
	 * Any exception from the conversion replaces the whole result with pDefault; a null pStrings
	 * still gives null.
	 */
	public static byte[] ΔtoByteArr(final String[] pStrings, byte[] pDefault) {
		try {
			return ΔtoByteArr(pStrings);
		} catch (Exception e) {
			return pDefault;
		}
	}
	
	/**
	 * A failing entry becomes null in its own slot while the other entries are still converted.
	 */
	public static Byte[] ΔtoByteArrR(final String[] pStrings) {
		if (pStrings == null) return null;
		final Byte[] ret = new Byte[pStrings.length];
		for (int i = 0; i < pStrings.length; i++) {
			try {
				ret[i] = JcAbyte.ΔtoByte(pStrings[i]);
			} catch (Exception e) {
				ret[i] = null;
			}
		}
		return ret;
	}
	
	// Array Access Validation
	/**
	 * @return true if and only if not (pBuffer < pOffset+pLength); equivalent to array access validation as done by inputstream
	 */
	public static boolean ΔisValidAccess(final byte[] pBuffer, final int pOffset, final int pLength) {
		if (pBuffer==null) 			return false;
		if (pOffset<0) 				return false;
		if (pLength<0) 				return false;
		// A zero length passes for any non-negative offset, even past the end, e.g. offset 10 on 3
		// items.
		if (pLength==0) 			return true;
		if (pBuffer.length<pOffset+pLength) 
									return false; 
		return true;
	}
	
	/**
	 * same as isValidAccess(pBuffer, pOffset, pLength), but throws an exception instead of returning
	 */
	public static void ΔensureValidAccess(final byte[] pBuffer, final int pOffset, final int pLength) {
		if (!ΔisValidAccess(pBuffer, pOffset, pLength))
			
			throw new IllegalArgumentException("Array access invalid: cannot access array("+(pBuffer==null?"":"len="+pBuffer.length)+") with offset "+pOffset+" and length "+pLength+"!");
	}
	
	/**
	 * Unlike ΔtoString, the separator also follows the last item: {1, 2} with "," gives "1,2,".
	 */
	public static String Δconcat(byte[] pItems, String pSeparator) {
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pItems.length-1; i++) {
			sb.append(pItems[i] + pSeparator);
		}
		sb.append(pItems[pItems.length-1] + pSeparator);
		return sb.toString();
	}
	
	private JcAbyteArr() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
