/*
 * Checks that a relocatable folder comes back from its saved setting when the folder exists, and
 * that a deleted folder leads to a message and a chooser whose cancelling throws.
 */
package jc.lib.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.io.JcRelocatableFolder.CouldNotLocateException;
import jc.lib.session.JcSettings;

class JcRelocatableFolderTest {

	@Test
	void savedExistingFolderComesBackWithoutDialog(@TempDir final Path pDir) {
		// Saved under the same class and id that the folder reads from, under the key "location".
		new JcSettings(JcRelocatableFolderTest.class, "saved").saveFile("location", pDir.toFile());
		assertEquals(pDir.toFile(), new JcRelocatableFolder(JcRelocatableFolderTest.class, "saved").getPlaylistFolder(false));
	}

	@Test
	void deletedFolderAsksAgainAndCancelThrows(@TempDir final Path pDir) throws Exception {
		final File deleted = Files.createDirectory(pDir.resolve("deleted")).toFile();
		new JcSettings(JcRelocatableFolderTest.class, "deleted").saveFile("location", deleted);
		Files.delete(deleted.toPath());
		final Thread closer = new Thread(() -> { // closes the message, then the chooser
			try {
				// Rescans every 100 ms; a disposed dialog is no longer showing, so each dialog is
				// counted once.
				for (int closed = 0; closed < 2; Thread.sleep(100)) {
					for (final Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing()) {
							SwingUtilities.invokeAndWait(w::dispose);
							closed++;
						}
					}
				}
			} catch (final Exception e) {
				throw new IllegalStateException(e);
			}
		});
		closer.start();
		// Runs on the test thread, which the modal dialogs block until the closer disposes them.
		assertThrows(CouldNotLocateException.class, () -> new JcRelocatableFolder(JcRelocatableFolderTest.class, "deleted").getPlaylistFolder(false));
		closer.join(5000);
		// If the closer were still alive after 5 seconds, fewer than two dialogs were shown.
		assertFalse(closer.isAlive());
	}
}
