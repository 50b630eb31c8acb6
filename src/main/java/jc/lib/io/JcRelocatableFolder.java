package jc.lib.io;

import java.io.File;

import jc.lib.Jc;
import jc.lib.gui.dialog.JcMessage;
import jc.lib.gui.window.dialog.files.JcFileChooser;
import jc.lib.session.JcSettings;

import org.eclipse.jdt.annotation.Nullable;

@SuppressWarnings({ "serial", "boxing" })
public class JcRelocatableFolder {
	private static final String REG_KEY = "location";
	private final Class<?> mSaveClass; // used to reas and write the location
	private File mFolder; // the loaded or selected lm_Location
	private final @Nullable String mAdditionalId;

	public static class CouldNotLocateException extends IllegalStateException {
		private static final long serialVersionUID = -3333048817593734267L;}

	public JcRelocatableFolder(final Class<?> pSaveClass, final @Nullable String pOptionalAdditionalId) {
		mSaveClass = pSaveClass;
		mAdditionalId = pOptionalAdditionalId;
	}

	/** Locates or eventually asks for a location for the folder to store the playlist
	 * @return the file representing the folder (should be valid and not null values)
	 * @throws CouldNotLocateException The location could not be retrieved
	 *  */
	public File getPlaylistFolder(final boolean pForceNew) throws CouldNotLocateException {
		if (!pForceNew && Jc.isValid(mFolder)) return mFolder;
		/// else get or load the location

		final JcSettings settings = new JcSettings(mSaveClass, mAdditionalId);
		File retFile = null;
		if (!pForceNew) retFile = settings.loadFile(REG_KEY, true);
		if (pForceNew || retFile == null) {// then no location is saved in the registry
			if (!Jc.isValid(mFolder))
				JcMessage.show("A location for storing the playlists has not been selected. Plase choose one:");
			retFile = JcFileChooser.getDirectory(mSaveClass);
			if (retFile == null) {// we are not throwing an exception here as the user may have previously set his own location which might still be valid!
				retFile = mFolder;
			} // else we continue with the newly selected location
		}
		if (retFile == null) throw new CouldNotLocateException(); // the location is still invalid as if the user seleceted no directory it may just be null
		mFolder = retFile; // location is valid
		settings.saveFile(REG_KEY, mFolder);
		return mFolder; // the selected or loaded lm_Location to return
	}
}
