/*
 * Static helpers for float arrays: bounds-checked lookups with null or default results and
 * negative indices counted from the end, minimum, maximum, a double-precision sum and average,
 * median by sorting, an in-place quicksort, parsing string arrays through JcAfloat.ΔtoFloat,
 * offset/length checks and joining to strings. ΔgetMedian goes through ΔquickSort, which works
 * either on a copy or on the caller's array. The aggregates throw IllegalArgumentException on null
 * or empty input, while lookups answer with null or a default.
 */
package jc.lib.aop.lombok.java.lang.math.primitives.arrays;

import jc.lib.aop.lombok.java.lang.math.primitives.JcAfloat;

public final class JcAfloatArr {


	public static boolean ΔisValidArray(final float[] pItems) {
		if (pItems==null) 			return false;
		if (pItems.length<=0) 		return false;
		return true;
	}

	/**
	 * Each float is written as Java's default float text, e.g. {1.5f, 2f} with "; " gives "1.5;
	 * 2.0".
	 */
	public static String ΔtoString(final String pSeparator, final float[] pItems) {
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pItems.length-1; i++) {
			sb.append(pItems[i] + pSeparator);
		}
		sb.append(pItems[pItems.length-1]);
		return sb.toString();
	}
	public static String ΔtoString_(final float[] pItems) {
		if (pItems == null) return null;
		return "[" + ΔtoString(", ", pItems) + "]";
	}
	
	// get plain
	
	public static Float Δget(final float[] pItems, final int pIndex) {
		if (pItems == null) return null;
		if (pIndex < 0 || pItems.length <= pIndex) return null;
		return pItems[pIndex]; // NOTE remember this method can also be used w/ null!
	}
	
	/**
	 * The primitive variant returns pDefault for a null array or for an index outside 0..length-1.
	 */
	public static float Δget(final float[] pItems, final int pIndex, final float pDefault) {
		if (pItems == null) return pDefault;
		if (pIndex < 0 || pItems.length <= pIndex) return pDefault;
		return pItems[pIndex]; // NOTE remember this method can also be used w/ null!
	}
	
	// get wrapping
	
	public static Float ΔgetW(final float[] pItems, final int pIndex) {
		if (pItems == null) return null;
		final int index;
		// A negative index is added to the length: on 5 items -2 reads slot 3, while -6 gives -1
		// and so null.
		if (pIndex < 0) 	index = pItems.length + pIndex;
		else 				index = pIndex;
		return Δget(pItems, index);
	}
	
	public static Float ΔgetW(final float[] pItems, final int pIndex, float pDefault) {
		if (pItems == null) return pDefault;
		final int index;
		if (pIndex < 0) 	index = pItems.length + pIndex;
		else 				index = pIndex;
		return Δget(pItems, index, pDefault);
	}
	
	// get simple
	
	public static float ΔgetMin(float[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMin_: pItems cannot be null!");
		float ret = Float.MAX_VALUE;
		for (float item : pItems) { if (item < ret) ret = item; }
		return ret;
	}
	public static float ΔgetMax(float[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMax_: pItems cannot be null!");
		// The start is -Float.MAX_VALUE, the most negative finite float, since Float.MIN_VALUE is
		// the smallest positive float.
		float ret = -Float.MAX_VALUE;
		for (float item : pItems) { if (item > ret) ret = item; }
		return ret;
	}
	public static double ΔgetSum(float[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
		// Summing into a double keeps more precision than a float total as the items add up.
		double acc = 0;
		for (float item : pItems) acc += item;
		return acc;
	}
	public static float ΔgetAverage(float[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
		final int items = pItems.length;
		final double acc = ΔgetSum(pItems);
		// The mean is taken in double and only rounded to float at the end, e.g. {1f, 2f} gives
		// 1.5f.
		return (float) (acc/items);
	}

	public static float ΔgetMedian(float[] pItems, boolean pUseArrayCopy) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMedian_: pItems cannot be null!");
		final float[] sorted = ΔquickSort(pItems, pUseArrayCopy);
		// Even lengths take the upper middle: {4f, 1f, 3f, 2f} sorts to {1f, 2f, 3f, 4f} and
		// yields 3f.
		final int midIndex = (sorted.length / 2);
		return sorted[midIndex]; 
	}

	public static float ΔgetMedian(float[] pItems) {
		// Works on a copy, leaving the argument in its original order.
		return ΔgetMedian(pItems, true);
	}






	// quick sort 
	public static void ΔquickSort(float[] pItems, int pBeginIndex, int pEndIndex) {
	    // Empty and one-item ranges end the recursion; the returned pivot slot is left out of both
	    // halves.
	    if (pBeginIndex < pEndIndex) {
	        final int partitionIndex = ΔquickSort_partition(pItems, pBeginIndex, pEndIndex);

	        ΔquickSort(pItems, pBeginIndex, partitionIndex-1);
	        ΔquickSort(pItems, partitionIndex+1, pEndIndex);
	    }
	}
	public static float[] ΔquickSort(float[] pItems, int pBeginIndex, int pEndIndex, boolean pUseArrayCopy) {
		// With pUseArrayCopy true, the range is sorted inside a fresh full-length copy, which is
		// then returned.
		final float[] sorted = ΔcheckGetCopy(pItems, pUseArrayCopy);

		ΔquickSort(sorted, pBeginIndex, pEndIndex);
		
		return sorted;
	}
	public static float[] ΔquickSort(float[] pItems, boolean pUseArrayCopy) {
		return ΔquickSort(pItems, 0, pItems.length-1, pUseArrayCopy);
	}
	private static float[] ΔcheckGetCopy(float[] pItems, boolean pUseArrayCopy) {
		if (!pUseArrayCopy) {
			return pItems;
		}
		final float[] sorted = new float[pItems.length];
		System.arraycopy(pItems, 0, sorted, 0, pItems.length);
		return sorted;
	}
	/**
	 * Example on {2f, 3f, 1f} over 0..2: the middle 3f swaps to the end, giving {2f, 1f, 3f}; both
	 * items are below 3f, so i reaches 1 and the pivot stays at 2, which is returned.
	 */
	private static int ΔquickSort_partition(float[] pItems, int pBeginIndex, int pEndIndex) {
	    // The middle element is swapped to the end and becomes the pivot, so sorted input splits
	    // evenly.
	    final int middleIndex = (pBeginIndex + pEndIndex) >>> 1;
	    final float middleTemp = pItems[middleIndex];
	    pItems[middleIndex] = pItems[pEndIndex];
	    pItems[pEndIndex] = middleTemp;
	    final float pivot = pItems[pEndIndex];
	    // i marks the last slot of the left part, which starts empty one before pBeginIndex.
	    int i = (pBeginIndex-1);
	    boolean equalToLeft = false;

	    for (int j = pBeginIndex; j < pEndIndex; j++) {
	        // Every other item equal to the pivot moves left of it, so runs of equal items split evenly.
	        if (pItems[j] < pivot || pItems[j] == pivot && (equalToLeft = !equalToLeft)) {
	            i++;

	            final float swapTemp = pItems[i];
	            pItems[i] = pItems[j];
	            pItems[j] = swapTemp;
	        }
	    }

	    // The pivot moves into place at i+1, with items <= pivot to its left and items >= pivot to
	    // its right.
	    final float swapTemp = pItems[i+1];
	    pItems[i+1] = pItems[pEndIndex];
	    pItems[pEndIndex] = swapTemp;

	    return i+1;
	}
	
	// parse arr 
	
	public static float[] ΔtoFloatArr(final String[] pStrings) {
		// Strings are converted in order by JcAfloat.ΔtoFloat; anything it throws leaves the
		// method without a result.
		if (pStrings == null) return null;
		final float[] ret = new float[pStrings.length];
		for (int i = 0; i < pStrings.length; i++) {
			ret[i] = JcAfloat.ΔtoFloat(pStrings[i]);
		}
		return ret;
	}
	
	/**
	 * Any exception during conversion returns pDefault as a whole; a null pStrings still gives
	 * null.
	 */
	public static float[] ΔtoFloatArr(final String[] pStrings, float[] pDefault) {
		try {
			return ΔtoFloatArr(pStrings);
		} catch (Exception e) {
			return pDefault;
		}
	}
	
	/**
	 * Each slot is converted separately, and a slot whose conversion throws holds null while the
	 * rest are still filled.
	 */
	public static Float[] ΔtoFloatArrR(final String[] pStrings) {
		if (pStrings == null) return null;
		final Float[] ret = new Float[pStrings.length];
		for (int i = 0; i < pStrings.length; i++) {
			try {
				ret[i] = JcAfloat.ΔtoFloat(pStrings[i]);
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
	public static boolean ΔisValidAccess(final float[] pBuffer, final int pOffset, final int pLength) {
		if (pBuffer==null) 			return false;
		if (pOffset<0) 				return false;
		if (pLength<0) 				return false;
		// A zero length is valid at any non-negative offset, even one past the end.
		if (pLength==0) 			return true;
		if (pBuffer.length<pOffset+pLength) 
									return false; 
		return true;
	}
	
	/**
	 * same as isValidAccess(pBuffer, pOffset, pLength), but throws an exception instead of returning
	 */
	public static void ΔensureValidAccess(final float[] pBuffer, final int pOffset, final int pLength) {
		// The exception text names the array length, left blank for null, along with the offset
		// and length.
		if (!ΔisValidAccess(pBuffer, pOffset, pLength))
			
			throw new IllegalArgumentException("Array access invalid: cannot access array("+(pBuffer==null?"":"len="+pBuffer.length)+") with offset "+pOffset+" and length "+pLength+"!");
	}
	
	/**
	 * @return give concat String for given float[], using a separator, that's meant to be human readable
	 */
	public static String Δconcat(float[] pItems, String pSeparator) {
		// Unlike ΔtoString, a separator also follows the last item: {1f} with "," gives "1.0,".
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pItems.length-1; i++) {
			sb.append(pItems[i] + pSeparator);
		}
		sb.append(pItems[pItems.length-1] + pSeparator);
		return sb.toString();
	}
	
	/**
	 * Throwing here also stops instances made through reflection.
	 */
	private JcAfloatArr() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
