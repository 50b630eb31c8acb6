package jc.lib.lang.app;

public final class JcUApp {

	/**
	 * @return title, version, release state and release date from the {@link JcAppInfo} of the calling class,
	 *         for example "My App 1.0.1 RC (2022-08-07)"
	 */
	public static String getDefaultDialogTitle() {
		final Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		final JcAppInfo info = caller.getAnnotation(JcAppInfo.class);
		if (info == null) throw new IllegalStateException(caller.getName() + " has no @" + JcAppInfo.class.getSimpleName() + "!");
		return String.format("%s %d.%d.%d %s (%04d-%02d-%02d)", info.aTitle(), info.bVMjr(), info.cVMnr(), info.dVSec(), info.eVState().Short, info.fRelYr(), info.gRelMth(), info.hRelDy());
	}

	private JcUApp() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
