/*
 * Holds static helpers used across the library: -1 sentinel constants and size limits, isValid
 * overloads that treat null and empty containers as invalid, and safe overloads that run a lambda
 * and return a fallback if it throws. Each primitive return type has its own functional interface
 * and safe overload, so results are not boxed.
 */
package jc.lib;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Collection of aliases common java values to streamline code specified one
 * time. Values are instanced in the main 'Jc' object as class variables
 *
 */
public class Jc {

	/**
	 * Upper bound on array sizes, kept below Integer.MAX_VALUE.
	 */
	public static final int					MAX_ARRAY_LENGTH	= Integer.MAX_VALUE - 8;	//max value for java
	/**
	 * 1024 * 200 = 204800 bytes.
	 */
	public static final int					BUFFER_SIZE			= 1024 * 200;				//default: 200kb
	/**
	 * 1024 * 20 = 20480 bytes.
	 */
	public static final int					BUFFER_SIZE_NET		= 1024 * 20;
	public static final int					FALSE				= -1;						//invalid indicator that is fail-safe because a falsely used -1 is still false, and in case of code evaluating -1 true, nothing horrible happens
	public static final int					INVALID				= -1;						//invalid indicator that is fail-safe because a falsely used -1 is still false, and in case of code evaluating -1 true, nothing horrible happens
	public static final int					NOT_FOUND			= -1;						//same as invalid, for ex if the index wasnt found
	public static final int					UNUSED				= -1;						//same as invalid, for ex if the index wasnt found
	/**
	 * Matches the -1 that InputStream.read returns at the end of the stream.
	 */
	public static final int					END_OF_STREAM		= -1;
	public static final int					NO_LIMIT			= -1;
	/**
	 * Holds 2^8 = 256, the count of distinct 8-bit values. The 16-bit and 32-bit constants follow
	 * the same pattern with 65536 and 4294967296.
	 */
	public static final short				UINT8_MAX_VALUE		= (short) Math.pow(2, 8);
	public static final int					UINT16_MAX_VALUE	= (int) Math.pow(2, 16);
	public static final long				UINT32_MAX_VALUE	= (long) Math.pow(2, 32);
	/**
	 * 2^64 does not fit in a long, so it is a BigInteger.
	 */
	public static final BigInteger			UINT64_MAX_VALUE	= BigInteger.valueOf(2).pow(64);	//NOT prim
	public final static int					NULL_LENGTH			= -1;
	public static final String				NULL_STRING			= "[null]";
	public final static Object				NULL_VALUE			= null;
	public static final String				NULL_STRINGVALUE	= null;

	public static boolean getTrue() {
		return true;
	}

	/**
	 * Only a null check. Overloads are chosen at compile time, so a collection or array passed
	 * through an Object-typed variable lands here and its emptiness is not checked.
	 */
	public static boolean isValid(final Object pObject) {
		if (pObject != null) return true;
		return false;
	}

	/**
	 * A non-null but empty collection is also invalid.
	 */
	public static boolean isValid(final Collection<?> pCollection) {
		if (pCollection == null) return false;
		if (pCollection.isEmpty()) return false;
		return true;
	}

	public static boolean isValid(final Map<?, ?> pMap) {
		if (pMap == null) return false;
		if (pMap.isEmpty()) return false;
		return true;
	}

	/**
	 * Array lengths are never negative, so the <= 0 test rejects only null and length 0. The
	 * primitive array overloads below apply the same rule.
	 */
	public static boolean isValid(final Object[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static boolean isValid(final boolean[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static boolean isValid(final byte[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static boolean isValid(final short[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static boolean isValid(final int[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static boolean isValid(final long[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static boolean isValid(final float[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static boolean isValid(final double[] pArray) {
		if (pArray == null) return false;
		if (pArray.length <= 0) return false;
		return true;
	}

	public static void doNothing() {
		/*this. is empty on purpose*/}

	public interface JcLambda_rBool_Ex {
		boolean run() throws Exception;
	}

	public interface JcLambda_rChar_Ex {
		boolean run() throws Exception;
	}

	/**
	 * Catches Throwable, so Errors also produce pDefaultValue instead of propagating. The other
	 * safe overloads behave the same way.
	 */
	public static boolean safe(final JcLambda_rBool_Ex pLambda, final boolean pDefaultValue) {
		try {
			return pLambda.run();
		} catch (final Throwable ex) {
			return pDefaultValue;
		}
	}

	public interface JcLambda_rByte_Ex {
		byte run() throws Exception;
	}

	public static byte safe(final JcLambda_rByte_Ex pLambda, final byte pDefaultValue) {
		try {
			return pLambda.run();
		} catch (final Throwable ex) {
			return pDefaultValue;
		}
	}

	public interface JcLambda_rShort_Ex {
		short run() throws Exception;
	}

	public static short safe(final JcLambda_rShort_Ex pLambda, final short pDefaultValue) {
		try {
			return pLambda.run();
		} catch (final Throwable ex) {
			return pDefaultValue;
		}
	}

	public interface JcLambda_rInt_Ex {
		int run() throws Exception;
	}

	public static int safe(final JcLambda_rInt_Ex pLambda, final int pDefaultValue) {
		try {
			return pLambda.run();
		} catch (final Throwable ex) {
			return pDefaultValue;
		}
	}

	public interface JcLambda_rLong_Ex {
		long run() throws Exception;
	}

	public static long safe(final JcLambda_rLong_Ex pLambda, final long pDefaultValue) {
		try {
			return pLambda.run();
		} catch (final Throwable ex) {
			return pDefaultValue;
		}
	}

	public interface JcLambda_rFloat_Ex {
		float run() throws Exception;
	}

	public static float safe(final JcLambda_rFloat_Ex pLambda, final float pDefaultValue) {
		try {
			return pLambda.run();
		} catch (final Throwable ex) {
			return pDefaultValue;
		}
	}

	public interface JcLambda_rDouble_Ex {
		double run() throws Exception;
	}

	public static double safe(final JcLambda_rDouble_Ex pLambda, final double pDefaultValue) {
		try {
			return pLambda.run();
		} catch (final Throwable ex) {
			return pDefaultValue;
		}
	}

	public interface JcLambda_rT_Ex<T> {
		T run() throws Exception;
	}

	public static <T> T safe(final JcLambda_rT_Ex<T> pLambda, final T pDefaultValue) {
		try {
			return pLambda.run();
		} catch (@SuppressWarnings("unused") final Throwable ex) {
			return pDefaultValue;
		}
	}

	/**
	 * Returns null on failure, which cannot be told apart from a lambda that returned null.
	 */
	public static <T> T safe(final JcLambda_rT_Ex<T> pLambda) {
		return Jc.safe(pLambda, null);
	}

	/**
	 * pConsumer runs only for a non-null item, and only null counts: empty collections or strings
	 * are still passed to it.
	 */
	public static <T> void withValid(final T pItem, final Consumer<T> pConsumer) {
		if (pItem != null) {
			pConsumer.accept(pItem);
		}
	}

}
