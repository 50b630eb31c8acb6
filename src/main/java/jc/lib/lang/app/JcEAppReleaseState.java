/*
 * Release states, each with the short label that JcUApp puts into titles.
 */
package jc.lib.lang.app;

public enum JcEAppReleaseState {
	RELEASE_CANDIDATE("RC");

	public final String Short;

	JcEAppReleaseState(final String pShort) {
		Short = pShort;
	}
}
