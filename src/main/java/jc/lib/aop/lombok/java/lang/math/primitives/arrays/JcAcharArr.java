/*
 * Static helpers for char arrays that treat each char as its unsigned code unit from 0 to 65535:
 * bounds-checked lookups with null or default results and end-relative negative indices, minimum,
 * maximum, sum, average, median by sorting, an in-place quicksort, joining to strings and
 * offset/length checks. ΔgetMedian calls ΔquickSort, which copies the array or not through
 * ΔcheckGetCopy before partitioning. Null or empty input makes the aggregates throw
 * IllegalArgumentException.
 */
package jc.lib.aop.lombok.java.lang.math.primitives.arrays;

public final class JcAcharArr {


	public static boolean ΔisValidArray(final char[] pItems) {
		if (pItems==null) 			return false;
		if (pItems.length<=0) 		return false;
		return true;
	}

	/**
	 * Items appear as characters, not numbers, because char + String concatenates: {'a', 'b'} with
	 * "-" gives "a-b".
	 */
	public static String ΔtoString(final String pSeparator, final char[] pItems) {
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pItems.length-1; i++) {
			sb.append(pItems[i] + pSeparator);
		}
		sb.append(pItems[pItems.length-1]);
		return sb.toString();
	}
	public static String ΔtoString_(final char[] pItems) {
		if (pItems == null) return null;
		return "[" + ΔtoString(", ", pItems) + "]";
	}
	
	// get plain
	
	public static Character Δget(final char[] pItems, final int pIndex) {
		if (pItems == null) return null;
		if (pIndex < 0 || pItems.length <= pIndex) return null;
		return pItems[pIndex]; // NOTE remember this method can also be used w/ null!
	}
	
	/**
	 * A null array and any index outside 0..length-1 both give pDefault.
	 */
	public static char Δget(final char[] pItems, final int pIndex, final char pDefault) {
		if (pItems == null) return pDefault;
		if (pIndex < 0 || pItems.length <= pIndex) return pDefault;
		return pItems[pIndex]; // NOTE remember this method can also be used w/ null!
	}
	
	// get wrapping
	
	public static Character ΔgetW(final char[] pItems, final int pIndex) {
		if (pItems == null) return null;
		final int index;
		if (pIndex < 0) 	index = pItems.length + pIndex;
		else 				index = pIndex;
		return Δget(pItems, index);
	}
	
	/**
	 * Index -1 on length 3 reads slot 2; the char result is boxed to Character, with pDefault for
	 * null or out-of-range input.
	 */
	public static Character ΔgetW(final char[] pItems, final int pIndex, char pDefault) {
		if (pItems == null) return pDefault;
		final int index;
		if (pIndex < 0) 	index = pItems.length + pIndex;
		else 				index = pIndex;
		return Δget(pItems, index, pDefault);
	}
	
	// get simple
	
	public static char ΔgetMin(char[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMin_: pItems cannot be null!");
		char ret = Character.MAX_VALUE;
		for (char item : pItems) { if (item < ret) ret = item; }
		return ret;
	}
	public static char ΔgetMax(char[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMax_: pItems cannot be null!");
		// Character.MIN_VALUE is 0, the lowest char, so the first item always matches or exceeds
		// it.
		char ret = Character.MIN_VALUE;
		for (char item : pItems) { if (item > ret) ret = item; }
		return ret;
	}
	public static long ΔgetSum(char[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
		long acc = 0;
		// Chars widen to their unsigned values, so 'A' plus 'B' adds 65 + 66 = 131.
		for (char item : pItems) acc += item;
		return acc;
	}
	public static char ΔgetAverage(char[] pItems) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getAverage_: pItems cannot be null!");
		final int items = pItems.length;
		final long acc = ΔgetSum(pItems);
		// The truncated mean lies between 0 and 65535, so the cast back to char keeps it: 131 / 2
		// gives 65.
		return (char) (acc/items);
	}

	public static char ΔgetMedian(char[] pItems, boolean pUseArrayCopy) {
		if (pItems == null||pItems.length < 1) 	throw new IllegalArgumentException("getMedian_: pItems cannot be null!");
		final char[] sorted = ΔquickSort(pItems, pUseArrayCopy);
		// For {'c', 'a', 'b'}, the sorted copy {'a', 'b', 'c'} gives index 1, which is 'b'.
		final int midIndex = (sorted.length / 2);
		return sorted[midIndex]; 
	}

	public static char ΔgetMedian(char[] pItems) {
		// Passes true, so the caller's array keeps its order.
		return ΔgetMedian(pItems, true);
	}






	// quick sort 
	public static void ΔquickSort(char[] pItems, int pBeginIndex, int pEndIndex) {
	    if (pBeginIndex < pEndIndex) {
	        final int partitionIndex = ΔquickSort_partition(pItems, pBeginIndex, pEndIndex);

	        ΔquickSort(pItems, pBeginIndex, partitionIndex-1);
	        ΔquickSort(pItems, partitionIndex+1, pEndIndex);
	    }
	}
	/**
	 * Only the inclusive range pBeginIndex..pEndIndex is sorted; the rest of the array, copied or
	 * not, keeps its order.
	 */
	public static char[] ΔquickSort(char[] pItems, int pBeginIndex, int pEndIndex, boolean pUseArrayCopy) {
		final char[] sorted = ΔcheckGetCopy(pItems, pUseArrayCopy);

		ΔquickSort(sorted, pBeginIndex, pEndIndex);
		
		return sorted;
	}
	public static char[] ΔquickSort(char[] pItems, boolean pUseArrayCopy) {
		// A null pItems fails here with NullPointerException when its length is read.
		return ΔquickSort(pItems, 0, pItems.length-1, pUseArrayCopy);
	}
	private static char[] ΔcheckGetCopy(char[] pItems, boolean pUseArrayCopy) {
		if (!pUseArrayCopy) {
			return pItems;
		}
		final char[] sorted = new char[pItems.length];
		System.arraycopy(pItems, 0, sorted, 0, pItems.length);
		return sorted;
	}
	/**
	 * Example on {5, 5, 5, 5} over 0..3: equal items alternate, so slots 0 and 1 take the first
	 * and third of them, i ends at 1, the pivot lands at 2, and the range splits into two items
	 * and one.
	 */
	private static int ΔquickSort_partition(char[] pItems, int pBeginIndex, int pEndIndex) {
	    // The middle element is swapped to the end and becomes the pivot, so sorted input splits
	    // evenly. Items < pivot and every other item equal to it are swapped to the front, so runs
	    // of equal items split evenly too, then the pivot moves to i+1, its final sorted position.
	    final int middleIndex = (pBeginIndex + pEndIndex) >>> 1;
	    final char middleTemp = pItems[middleIndex];
	    pItems[middleIndex] = pItems[pEndIndex];
	    pItems[pEndIndex] = middleTemp;
	    final char pivot = pItems[pEndIndex];
	    int i = (pBeginIndex-1);
	    boolean equalToLeft = false;

	    for (int j = pBeginIndex; j < pEndIndex; j++) {
	        if (pItems[j] < pivot || pItems[j] == pivot && (equalToLeft = !equalToLeft)) {
	            i++;

	            final char swapTemp = pItems[i];
	            pItems[i] = pItems[j];
	            pItems[j] = swapTemp;
	        }
	    }

	    // The first slot not claimed by the left part swaps with the pivot at the end.
	    final char swapTemp = pItems[i+1];
	    pItems[i+1] = pItems[pEndIndex];
	    pItems[pEndIndex] = swapTemp;

	    return i+1;
	}
	
	// Array Access Validation
	/**
	 * @return true if and only if not (pBuffer < pOffset+pLength); equivalent to array access validation as done by inputstream
	 */
	public static boolean ΔisValidAccess(final char[] pBuffer, final int pOffset, final int pLength) {
		if (pBuffer==null) 			return false;
		if (pOffset<0) 				return false;
		if (pLength<0) 				return false;
		if (pLength==0) 			return true;
		// The end offset+length must not exceed the length, so length 8 allows offset 5 with at
		// most 3 items.
		if (pBuffer.length<pOffset+pLength) 
									return false; 
		return true;
	}
	
	/**
	 * same as isValidAccess(pBuffer, pOffset, pLength), but throws an exception instead of returning
	 */
	public static void ΔensureValidAccess(final char[] pBuffer, final int pOffset, final int pLength) {
		// The message shows the length, or nothing for a null array, plus the offset and length.
		if (!ΔisValidAccess(pBuffer, pOffset, pLength))
			
			throw new IllegalArgumentException("Array access invalid: cannot access array("+(pBuffer==null?"":"len="+pBuffer.length)+") with offset "+pOffset+" and length "+pLength+"!");
	}
	public static String Δconcat(char[] pItems, String pSeparator) {
		if (pItems == null) return null;
		if (pItems.length < 1) return "";
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pItems.length-1; i++) {
			sb.append(pItems[i] + pSeparator);
		}
		// The separator is also appended after the last item.
		sb.append(pItems[pItems.length-1] + pSeparator);
		return sb.toString();
	}
	
	private JcAcharArr() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
