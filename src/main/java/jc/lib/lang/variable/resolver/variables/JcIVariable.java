package jc.lib.lang.variable.resolver.variables;

/**
 * A value that may be missing.
 *
 * @param <T>
 */
public interface JcIVariable<T> {
	T getValue();

	boolean isMissing();

	/** Set means not missing. */
	default boolean isSet() {
		return !isMissing();
	}
}
