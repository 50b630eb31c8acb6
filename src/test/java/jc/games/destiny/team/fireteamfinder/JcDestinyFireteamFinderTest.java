package jc.games.destiny.team.fireteamfinder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import fireteam.FireteamSearchServer;
import jc.games.destiny.team.fireteamfinder.enums.EMissionType;

/** Drives the finder's window against the fireteam search stand-in and the browser stand-in. */
class JcDestinyFireteamFinderTest {
	/**
	 * System.getenv gives null when BROWSER_LOG is unset, and Path.of then throws while the class
	 * loads.
	 */
	private static final Path BROWSER_LOG = Path.of(System.getenv("BROWSER_LOG"));

	private HttpServer				mServer;
	private JcDestinyFireteamFinder	mFinder;
	private JComboBox<?>			mCombo;
	private JButton					mSearch;
	private JButton					mStop;

	@BeforeEach
	void start(@TempDir final Path pDir) throws Exception {
		final Path list = pDir.resolve("fireteams.txt");
		// Only activity type 20 has a fireteam, so other types find none.
		Files.writeString(list, "20 Last Wish, 2 of 6\n");
		mServer = FireteamSearchServer.start(0, list);
		System.setProperty(JcDestinyFireteamFinder.BASE_URL_PROPERTY, "http://localhost:" + mServer.getAddress().getPort());
		// A log left by an earlier test would make the checks below see a page that test opened.
		Files.deleteIfExists(BROWSER_LOG);
		SwingUtilities.invokeAndWait(() -> mFinder = new JcDestinyFireteamFinder());
		// Any button other than Search is taken as the stop button.
		for (final Component c : mFinder.getContentPane().getComponents()) {
			if (c instanceof JComboBox) mCombo = (JComboBox<?>) c;
			else if (c instanceof JButton && ((JButton) c).getText().equals("Search")) mSearch = (JButton) c;
			else if (c instanceof JButton) mStop = (JButton) c;
		}
	}

	@AfterEach
	void stop() {
		mServer.stop(0);
		mFinder.dispose();
	}

	@Test
	void searchOpensPageOfFoundFireteamsAndEnds() throws Exception {
		assertEquals("JC Destiny Fireteam Finder 1.0.1 RC (2022-08-07)", mFinder.getTitle());
		assertEquals(EMissionType.values().length, mCombo.getItemCount());
		click(() -> mCombo.setSelectedItem(EMissionType.RAID_LASTWISH));
		click(mSearch::doClick);
		// Search being enabled again shows that the search ended after opening the page.
		waitFor(() -> Files.exists(BROWSER_LOG) && mSearch.isEnabled());
		final List<String> urls = Files.readAllLines(BROWSER_LOG, StandardCharsets.UTF_8);
		assertEquals(1, urls.size());
		// activityType=20 matches the Last Wish entry written in start.
		assertTrue(urls.get(0).endsWith("/en/ClanV2/FireteamSearch?platform=0&activityType=20&lang=&groupid=&="), urls.get(0));
	}

	@Test
	void searchWithoutFireteamsPollsUntilStoppedOrAnotherTypeIsChosen() throws Exception {
		click(() -> mCombo.setSelectedItem(EMissionType.NIGHTFALL));
		click(mSearch::doClick);
		// Nightfall has no entry, so the search keeps polling and stays running.
		Thread.sleep(4000); // beyond the first poll interval
		assertFalse(mSearch.isEnabled());
		click(mStop::doClick);
		assertTrue(mSearch.isEnabled());

		click(mSearch::doClick);
		waitFor(() -> !mSearch.isEnabled());
		// Choosing another type while searching ends the search and enables Search again.
		click(() -> mCombo.setSelectedItem(EMissionType.CRUCIBLE));
		assertTrue(mSearch.isEnabled());
		Thread.sleep(4000);
		// Neither search found a fireteam, so no page was opened.
		assertFalse(Files.exists(BROWSER_LOG));
	}

	@Test
	void failedDownloadShowsErrorAndEndsSearch() throws Exception {
		mServer.stop(0);
		click(mSearch::doClick);
		waitFor(() -> errorDialog() != null);
		SwingUtilities.invokeAndWait(() -> errorDialog().dispose());
		waitFor(mSearch::isEnabled);
	}

	private static JDialog errorDialog() {
		// Finds a showing dialog that holds an option pane of the error type, searching its
		// components recursively.
		for (final Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && holdsErrorPane((Container) w)) return (JDialog) w;
		return null;
	}

	private static boolean holdsErrorPane(final Container pContainer) {
		for (final Component c : pContainer.getComponents()) {
			if (c instanceof JOptionPane && ((JOptionPane) c).getMessageType() == JOptionPane.ERROR_MESSAGE) return true;
			if (c instanceof Container && holdsErrorPane((Container) c)) return true;
		}
		return false;
	}

	private static void click(final Runnable pAction) throws Exception {
		// invokeAndWait returns only after the action has run on the Swing thread, so the checks
		// that follow see its effect.
		SwingUtilities.invokeAndWait(pAction);
	}

	private static void waitFor(final BooleanSupplier pCondition) throws InterruptedException {
		// Polls every 100 ms and fails with "timed out" after 20 seconds.
		final long end = System.currentTimeMillis() + 20000;
		while (!pCondition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}
}
