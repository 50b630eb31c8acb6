package jc.lib.gui.output.robot;

import java.awt.Toolkit;

import jc.lib.lang.thread.JcUThread;

public final class JcURobot {

	/** Sounds the system beep pCount times, apart enough to be heard one by one. */
	public static void beep(final int pCount) {
		for (int i = 0; i < pCount; i++) {
			if (i > 0) JcUThread.sleep(300);
			Toolkit.getDefaultToolkit().beep();
		}
	}

	private JcURobot() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
