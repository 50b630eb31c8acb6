/*
 * Checks the fallback values of Jc.safe and the null and empty rules of Jc.isValid.
 */
package jc.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class JcTest {

	@Test
	void safeGivesTheDefaultOnAnyThrowable() {
		assertEquals(42, Jc.safe(() -> Integer.parseInt("42"), -1));
		assertEquals(-1, Jc.safe(() -> Integer.parseInt("x"), -1));
		// An Error, not only an Exception, also gives the default.
		assertFalse(Jc.safe(() -> { throw new AssertionError(); }, false));
		// Without a default, a failure gives null.
		assertNull(Jc.safe(() -> List.of().get(0)));
	}

	@Test
	void isValidTellsNullAndEmptyApart() {
		// An empty string counts as valid, unlike an empty list or array.
		assertTrue(Jc.isValid(""));
		assertFalse(Jc.isValid((Object) null));
		assertFalse(Jc.isValid(List.of()));
		assertFalse(Jc.isValid(new int[0]));
		assertTrue(Jc.isValid(new double[1]));
	}
}
