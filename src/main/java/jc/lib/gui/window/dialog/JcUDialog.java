package jc.lib.gui.window.dialog;

import javax.swing.JOptionPane;

public final class JcUDialog {

	/** Shows the throwable's type and message in a modal error dialog. */
	public static void showError(final Throwable pThrowable) {
		JOptionPane.showMessageDialog(null, pThrowable.getClass().getSimpleName() + ": " + pThrowable.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	}

	private JcUDialog() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
