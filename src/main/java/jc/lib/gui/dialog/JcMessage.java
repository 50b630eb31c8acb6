package jc.lib.gui.dialog;

import javax.swing.JOptionPane;

public final class JcMessage {

	/** Shows the text in a modal information dialog. */
	public static void show(final String pText) {
		JOptionPane.showMessageDialog(null, pText, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	private JcMessage() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
