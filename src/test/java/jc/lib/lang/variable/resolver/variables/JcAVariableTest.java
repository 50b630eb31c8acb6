/*
 * Checks how JcAVariable keeps a parsed value or its failure, and how JcVariableEnum tells a
 * missing value from null.
 */
package jc.lib.lang.variable.resolver.variables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JcAVariableTest {

	@Test
	void lambdaParseKeepsValueOrFailure() {
		final JcAVariable<Integer> ok = new JcAVariable<>(() -> Integer.valueOf("7"));
		assertEquals(7, ok.getValue());
		assertTrue(ok.isOK());

		final JcAVariable<Integer> bad = new JcAVariable<>(() -> Integer.valueOf("x"));
		assertNull(bad.getValue());
		// A failed parse still counts as set, so set and OK differ.
		assertTrue(bad.isSet());
		assertTrue(bad.isWrongFormat());
		assertInstanceOf(NumberFormatException.class, bad.getParseException());
		assertFalse(bad.isOK());
	}

	@Test
	void missingIsNotSetButRawNullIs() {
		// The form without arguments is missing, hence not OK.
		assertFalse(new JcVariableEnum<Thread.State>().isOK());
		// An explicit null is set and counts as OK.
		assertTrue(new JcVariableEnum<Thread.State>(null).isOK());
		assertEquals(Thread.State.NEW, new JcVariableEnum<>(Thread.State.NEW).getValue());
	}
}
