package jc.lib.session;

import java.io.File;
import java.util.prefs.Preferences;

import org.eclipse.jdt.annotation.Nullable;

/**
 * Settings that outlive the program, kept in the user's {@link Preferences} in a node for the class, and in a
 * child node for the additional id when one is given.
 */
public class JcSettings {
	private final Preferences mNode;

	public JcSettings(final Class<?> pClass, final @Nullable String pAdditionalId) {
		final Preferences node = Preferences.userRoot().node(pClass.getName().replace('.', '/'));
		mNode = pAdditionalId == null ? node : node.node(pAdditionalId);
	}

	/**
	 * @return the saved file, or null if none is saved or, with pMustExist, if it no longer exists
	 */
	public @Nullable File loadFile(final String pKey, final boolean pMustExist) {
		final String path = mNode.get(pKey, null);
		if (path == null) return null;
		final File file = new File(path);
		if (pMustExist && !file.exists()) return null;
		return file;
	}

	public void saveFile(final String pKey, final File pFile) {
		mNode.put(pKey, pFile.getAbsolutePath());
	}
}
