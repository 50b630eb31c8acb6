package jc.lib.lang.thread;

public final class JcUThread {

	/** Starts a daemon thread named after the class and returns it. */
	public static Thread startDaemonThread(final Class<?> pClass, final Runnable pRunnable) {
		final Thread t = new Thread(pRunnable, pClass.getSimpleName());
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** Sleeps without a checked exception; an interrupt ends the sleep and stays set on the thread. */
	public static void sleep(final long pMillis) {
		try {
			Thread.sleep(pMillis);
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private JcUThread() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
