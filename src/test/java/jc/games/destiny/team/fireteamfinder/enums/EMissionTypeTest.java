/*
 * Checks that EMissionType.main reads selector HTML from the system clipboard and prints one enum
 * constant line for each option, and prints nothing when there are none.
 */
package jc.games.destiny.team.fireteamfinder.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class EMissionTypeTest {

	private static String runMainOnClipboard(final String pClipboardText) {
		// main reads its input from the system clipboard, so this needs a display.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(pClipboardText), null);
		final PrintStream out = System.out;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			EMissionType.main(new String[0]);
		} finally {
			// Restored in finally so that a throwing main does not leave System.out redirected.
			System.setOut(out);
		}
		// Normalized so that the expected text holds whatever line separator println used.
		return bytes.toString(StandardCharsets.UTF_8).replace("\r\n", "\n");
	}

	@Test
	void printsOneConstantPerOptionOfTheSelector() {
		final String html = "<div class=\"select-options\">\r\n"
				+ "\t<div class=\"select-option selected\" data-value=\"0\">\r\n\t\tAll Activities\r\n\t</div>\r\n"
				+ "\t<div class=\"select-option\" data-value=\"20\">\r\n\t\t<div class=\"select-icon\" style=\"background-image: url(/img/raid.png)\"></div>Raid // Last Wish\r\n\t</div>\r\n"
				+ "\t<div class=\"select-option\" data-value=\"36\">\r\n\t\t<div class=\"select-icon\" style=\"background-image: url(/img/event.png)\"></div>30th Anniversary // Dares of Eternity\r\n\t</div>\r\n"
				+ "</div>\r\n";
		// Names are upper-cased with spaces dropped, " // " becomes "_", and a leading digit gets
		// "_" in front, as in _30THANNIVERSARY_DARESOFETERNITY; neither the CRLF breaks nor the
		// icon divs may reach the label.
		assertEquals("ALLACTIVITIES(0, \"All Activities\"), //\n"
				+ "RAID_LASTWISH(20, \"Raid // Last Wish\"), //\n"
				+ "_30THANNIVERSARY_DARESOFETERNITY(36, \"30th Anniversary // Dares of Eternity\"), //\n", runMainOnClipboard(html));
	}

	@Test
	void printsNothingWithoutOptions() {
		assertEquals("", runMainOnClipboard("<div class=\"select-options\">\n</div>\n"));
	}
}
