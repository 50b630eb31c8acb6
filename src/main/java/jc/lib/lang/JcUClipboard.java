package jc.lib.lang;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public final class JcUClipboard {

	/**
	 * @return the text on the system clipboard
	 * @throws IllegalStateException when the clipboard holds no text
	 */
	public static String getContents() {
		try {
			return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (final UnsupportedFlavorException | IOException e) {
			throw new IllegalStateException("The clipboard holds no text!", e);
		}
	}

	private JcUClipboard() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
