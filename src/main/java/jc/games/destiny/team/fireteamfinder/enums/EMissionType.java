/*
 * Lists the activity types the fireteam search can filter on. Each has the numeric Code sent as
 * the activityType query value and a Title that toString returns for display. The main method
 * prints constant declarations in this file's format, built from activity HTML copied to the
 * clipboard.
 */
package jc.games.destiny.team.fireteamfinder.enums;

import java.util.ArrayList;

import jc.lib.lang.JcUClipboard;
import jc.lib.lang.string.JcUString;

public enum EMissionType {
	ALLACTIVITIES				(0, "All Activities"),
	ANYTHING					(5, "Anything"),
	SOLSTICE_BONFIREBASH		(46, "Solstice // Bonfire Bash"),
	SEASON17_SEVER				(45, "Season 17 // Sever"),
	SEASON17_NIGHTMARECONTAINMENT(44, "Season 17 // Nightmare Containment"),
	SEASON16_BATTLEGROUNDS		(41, "Season 16 // Battlegrounds"),
	NIGHTFALL					(4, "Nightfall"),
	TRIALSOFOSIRIS				(3, "Trials of Osiris"),
	RAID_VOWOFTHEDISCIPLE		(38, "Raid // Vow of the Disciple"),
	RAID_VAULTOFGLASS			(28, "Raid // Vault of Glass"),
	RAID_DEEPSTONECRYPT			(22, "Raid // Deep Stone Crypt"),
	RAID_GARDENOFSALVATION		(21, "Raid // Garden of Salvation"),
	RAID_LASTWISH				(20, "Raid // Last Wish"),
	DUNGEON_DUALITY				(43, "Dungeon // Duality"),
	DUNGEON_GRASPOFAVARICE		(37, "Dungeon // Grasp of Avarice"),
	DUNGEON_PROPHECY			(34, "Dungeon // Prophecy"),
	DUNGEON_PITOFHERESY			(35, "Dungeon // Pit of Heresy"),
	DUNGEON_SHATTEREDTHRONE		(33, "Dungeon // Shattered Throne"),
	CAMPAIGN					(39, "Campaign"),
	_30THANNIVERSARY_DARESOFETERNITY(36, "30th Anniversary // Dares of Eternity"),
	EXOTICQUESTS				(27, "Exotic Quests"),
	THEWELLSPRING				(40, "The Wellspring"),
	CRUCIBLE					(2, "Crucible"),
	EXOCHALLENGE				(23, "Exo Challenge"),
	EMPIREHUNTS					(25, "Empire Hunts"),
	GAMBIT						(6, "Gambit"),
	NIGHTMAREHUNTS				(12, "Nightmare Hunts"),
	ALTARSOFSORROW				(14, "Altars of Sorrow"),
	BLINDWELL					(7, "Blind Well");

	/**
	 * Codes are neither ordered nor contiguous: ALLACTIVITIES is 0, ANYTHING is 5 and BLINDWELL is
	 * 7, so ordinal() cannot stand in for Code.
	 */
	public final int	Code;
	public final String	Title;

	private EMissionType(final int pCode, final String pTitle) {
		this.Code = pCode;
		this.Title = pTitle;
	}

	@Override
	public String toString() {
		return this.Title;
	}

	/**
	 * Reads the activity selection HTML from the clipboard and prints matching enum entries.
	 */
	public static void main(String[] args) {
		// Line breaks are normalized first because the name lookup below ends at a single newline.
		final String html = JcUString.toNLineBreak(JcUClipboard.getContents());
		final ArrayList<String> entries = JcUString.extract(html, "<div class=\"select-option", "\t</div>");
		for (String string : entries) {
			final String value = JcUString.getBetween(string, "data-value=\"", "\">");
			final String _name = JcUString.getBetween(string, ".png)\"></div>", "\n");
			// An entry with no name after the icon marker gets the title "All Activities".
			final String name = (_name == null ? "All Activities" : _name).trim();
			// For example, "Raid // Last Wish" becomes RAID_LASTWISH: the separator turns into an
			// underscore, letters are uppercased and spaces are dropped.
			String NAME = name.replace(" // ", "_").toUpperCase().replace(" ", "");
			// A Java identifier cannot start with a digit, so "30th Anniversary // Dares of
			// Eternity" becomes _30THANNIVERSARY_DARESOFETERNITY.
			if (NAME.charAt(0) < 'A' || 'Z' < NAME.charAt(0)) NAME = "_" + NAME;
			// Prints a line such as RAID_LASTWISH(20, "Raid // Last Wish"), //.
			System.out.println(NAME + "(" + value + ", \"" + name + "\"), //");
		}
	}
}
