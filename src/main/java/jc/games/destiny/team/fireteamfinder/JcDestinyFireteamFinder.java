/*
 * Keeps polling a fireteam search page for the mission type picked in a Swing window until the
 * page no longer shows its "No Fireteams Found." header, then beeps and opens the page in the
 * default browser. Search starts a daemon thread that stores itself in mWorkingThread. The loop
 * runs only while that field still holds the same thread, so Stop or a new combo selection, which
 * both write null, ends it after the current download or sleep. The Search button stays disabled
 * while a thread is stored.
 */
package jc.games.destiny.team.fireteamfinder;

import java.awt.FlowLayout;
import java.io.IOException;
import java.net.URI;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

import jc.games.destiny.team.fireteamfinder.enums.EMissionType;
import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.output.robot.JcURobot;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.io.textencoded.http.JcUHttp;
import jc.lib.java.environment.JcEnvironmentDesktop;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.thread.JcUThread;

@SuppressWarnings("initialization")
@JcAppInfo (
		aTitle = "JC Destiny Fireteam Finder",
		bVMjr = 1,
		cVMnr = 0,
		dVSec = 1,
		eVState = JcEAppReleaseState.RELEASE_CANDIDATE,
		fRelYr = 2022,
		gRelMth = 8,
		hRelDy = 7)
public class JcDestinyFireteamFinder extends JFrame {

	public static void main(String[] args) {
		new JcDestinyFireteamFinder().setVisible(true);
	}

	private static final long serialVersionUID = -356592379520299228L;

	/** System property that points the search at another server than the default address */
	public static final String BASE_URL_PROPERTY = "jc.destiny.fireteamfinder.baseUrl";

	// Items are rendered through EMissionType.toString, so the list shows each Title while
	// getSelectedItem still returns the enum constant.
	private final JComboBox<EMissionType>	gCmbMissionType	= new JComboBox<>(EMissionType.values());
	private final JcCButton_Safe			gBtnSearch		= new JcCButton_Safe("Search", (s, e) -> this.search());
	private final JcCButton_Safe			gBtnStop		= new JcCButton_Safe("Stop", (s, e) -> this.setWorkingThread(null));

	// Volatile because the event thread writes null here while the polling thread reads it in its
	// loop condition.
	private volatile Thread mWorkingThread = null;

	public JcDestinyFireteamFinder() {
		super();
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		this.setTitle(JcUApp.getDefaultDialogTitle());
		this.setLayout(new FlowLayout());

		this.add(new JLabel("Mission Type: "));
		this.gCmbMissionType.addActionListener(e -> this.setWorkingThread(null));
		this.add(this.gCmbMissionType);

		this.add(this.gBtnSearch);
		this.add(this.gBtnStop);

		this.pack();
		this.setLocation(200, 200);
	}

	// Writing null is the only way to stop a running search. Any non-null thread disables Search
	// and null enables it again.
	private void setWorkingThread(final Thread pThread) {
		this.mWorkingThread = pThread;
		this.gBtnSearch.setEnabled(pThread == null);
	}

	private Thread getWorkingThread() {
		return this.mWorkingThread;
	}

	private void search() {
		JcUThread.startDaemonThread(this.getClass(), () -> this.runSearch());
	}

	private void runSearch() {
		// The thread registers itself only once it is running, not when it is started in search().
		this.setWorkingThread(Thread.currentThread());
		try {
			while (this.getWorkingThread() == Thread.currentThread()) {
				final EMissionType missionType = (EMissionType) this.gCmbMissionType.getSelectedItem();
				if (missionType == null) return;

				// The base address can be swapped through the system property. With NIGHTFALL,
				// whose Code is 4, the query carries activityType=4.
				final String url = new StringBuilder(System.getProperty(BASE_URL_PROPERTY, "https://www.bungie.net")).append("/en/ClanV2/FireteamSearch?platform=0&activityType=").append(missionType.Code).append("&lang=&groupid=&=").toString();
				final URI uri = URI.create(url);

				final String contents = JcUHttp.downloadString(uri, null);

				// Any downloaded page that lacks this exact empty-results header counts as a hit.
				final boolean containsFireteams = !contents.contains("<h4 class=\"empty-header section-header\">No Fireteams Found.</h4>");
				if (containsFireteams) {
					JcURobot.beep(3);
					JcEnvironmentDesktop.browseWithDefaultApp(uri);
					return;
				}
				// Waits 3000 ms between polls.
				JcUThread.sleep(3000);
			}
		} catch (final IOException e) {
			JcUDialog.showError(e);
			return;
		} finally {
			// Clears the field only if this thread still owns it, so a thread that registered
			// after it is not erased.
			if (this.getWorkingThread() == Thread.currentThread()) {
				this.setWorkingThread(null);
			}
		}
	}

}
