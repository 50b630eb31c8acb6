package jc.lib.gui.window.dialog.files;

import java.io.File;

import javax.swing.JFileChooser;

import jc.lib.session.JcSettings;

import org.eclipse.jdt.annotation.Nullable;

public final class JcFileChooser {
	private static final String LAST_DIRECTORY_KEY = "JcFileChooser.lastDirectory";

	/**
	 * Asks for a directory, starting in the one last chosen for pClass.
	 * @return the chosen directory, or null if the dialog was cancelled
	 */
	public static @Nullable File getDirectory(final Class<?> pClass) {
		final JcSettings settings = new JcSettings(pClass, null);
		final JFileChooser fc = new JFileChooser(settings.loadFile(LAST_DIRECTORY_KEY, true));
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return null;
		final File dir = fc.getSelectedFile();
		settings.saveFile(LAST_DIRECTORY_KEY, dir);
		return dir;
	}

	private JcFileChooser() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
