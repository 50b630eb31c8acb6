/*
 * Specializes JcAVariable for enum values, and both constructors only pass their arguments on to
 * the superclass constructors.
 */
package jc.lib.lang.variable.resolver.variables;

import org.eclipse.jdt.annotation.Nullable;

public class JcVariableEnum<TEnum extends Enum<TEnum>>  extends JcAVariable<TEnum> {
	public JcVariableEnum() {
		super();
		}

	public JcVariableEnum(@Nullable TEnum pRaw) {
		super(pRaw);
		}

}
