/*
 * Tests the primitive array helpers: formatting, index access with defaults and wrapping,
 * statistics, sorting, parsing and bounds checks.
 */
package jc.lib.aop.lombok.java.lang.math.primitives.arrays;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The array helpers of each primitive type, one test a job. */
class JcAArrTest {

	@Test
	void formatting() {
		assertEquals("[1, 2, 3]", JcAbyteArr.ΔtoString_(new byte[] { 1, 2, 3 }));
		assertEquals("[]", JcAshortArr.ΔtoString_(new short[0]));
		assertNull(JcAfloatArr.ΔtoString(", ", null));
		assertEquals("a-b", JcAcharArr.ΔtoString("-", new char[] { 'a', 'b' }));
		// The separator follows every item, the last one included.
		assertEquals("1.0;2.0;", JcAfloatArr.Δconcat(new float[] { 1f, 2f }, ";"));
	}

	@Test
	void elementAccess() {
		final byte[] items = { 10, 20, 30 };
		assertEquals((byte) 30, JcAbyteArr.ΔgetW(items, -1));
		// -4 lies before the first of three items, so null comes back.
		assertNull(JcAbyteArr.ΔgetW(items, -4));
		assertNull(JcAbyteArr.Δget(items, 3));
		// Index 1 is past the only item and is not wrapped, so the default 7 comes back.
		assertEquals((short) 7, JcAshortArr.ΔgetW(new short[] { 1 }, 1, (short) 7));
		assertEquals('z', JcAcharArr.Δget(null, 0, 'z'));
	}

	@Test
	void statisticsAndSorting() {
		final byte[] items = { 4, -2, 3, 1 };
		assertEquals(-2, JcAbyteArr.ΔgetMin(items));
		assertEquals(4, JcAbyteArr.ΔgetMax(items));
		assertEquals(6, JcAbyteArr.ΔgetSum(items));
		// 6 / 4 = 1.5 comes back as 1.
		assertEquals(1, JcAbyteArr.ΔgetAverage(items));
		// Sorted, the items are {-2, 1, 3, 4}; the item at index 4 / 2 = 2 is 3, which is the
		// upper middle, not a mean.
		assertEquals(3, JcAbyteArr.ΔgetMedian(items));
		assertArrayEquals(new byte[] { 4, -2, 3, 1 }, items); // the median sorts a copy
		// Every item is negative, so the maximum must come from the items and not from 0.
		assertEquals(-1f, JcAfloatArr.ΔgetMax(new float[] { -3f, -1f }));
		assertEquals(1.5f, JcAfloatArr.ΔgetAverage(new float[] { 1f, 2f }));
		final short[] shorts = { 3, 1, 2, 1 };
		assertArrayEquals(new short[] { 1, 1, 2, 3 }, JcAshortArr.ΔquickSort(shorts, false));
		// With false, the given array itself is sorted.
		assertArrayEquals(new short[] { 1, 1, 2, 3 }, shorts);
		assertThrows(IllegalArgumentException.class, () -> JcAcharArr.ΔgetMin(new char[0]));
		assertEquals(0, JcAbyteArr.ΔgetMedian(new byte[100_000])); // equal items, and sorted ones below, split evenly
		final float[] sortedFloats = new float[100_000];
		for (int i = 0; i < sortedFloats.length; i++) sortedFloats[i] = i;
		// Index 100000 / 2 = 50000 among the values 0 to 99999 holds 50000.
		assertEquals(50_000f, JcAfloatArr.ΔgetMedian(sortedFloats));
	}

	@Test
	void parsing() {
		final String[] strings = { "1", "x", "3" };
		assertArrayEquals(new byte[] { 1, 2 }, JcAbyteArr.ΔtoByteArr(new String[] { "1", "2" }));
		// 300 is outside the byte range.
		assertThrows(NumberFormatException.class, () -> JcAbyteArr.ΔtoByteArr(new String[] { "300" }));
		// One unparsable string gives the whole fallback array, not a value for each item.
		assertArrayEquals(new short[] { 9 }, JcAshortArr.ΔtoShortArr(strings, new short[] { 9 }));
		// The boxed variant puts null where a string won't parse.
		assertArrayEquals(new Float[] { 1f, null, 3f }, JcAfloatArr.ΔtoFloatArrR(strings));
		assertArrayEquals(new Byte[] { null }, JcAbyteArr.ΔtoByteArrR(new String[] { null }));
	}

	@Test
	void accessValidation() {
		final byte[] buffer = new byte[4];
		assertTrue(JcAbyteArr.ΔisValidAccess(buffer, 2, 2));
		// 2 + 3 = 5 goes past the length 4.
		assertFalse(JcAbyteArr.ΔisValidAccess(buffer, 2, 3));
		// A zero length passes even with an offset past the end.
		assertTrue(JcAbyteArr.ΔisValidAccess(buffer, 9, 0));
		assertFalse(JcAfloatArr.ΔisValidAccess(new float[4], -1, 1));
		assertThrows(IllegalArgumentException.class, () -> JcAshortArr.ΔensureValidAccess(null, 0, 0));
	}
}
