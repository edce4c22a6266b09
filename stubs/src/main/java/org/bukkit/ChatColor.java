// Stand-in for the Bukkit 1.8 server: chat colour codes.
package org.bukkit;

public enum ChatColor {
	RED('c'), YELLOW('e');

	public static final char COLOR_CHAR = '\u00A7';

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** Turns altColorChar followed by a colour or format code into the real colour code */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	/** The text without its colour codes, as the console prints it */
	public static String stripColor(String text) {
		// Lowercase only, and null throws; Bukkit ignores case and returns null.
		return text.replaceAll(COLOR_CHAR + "[0-9a-fk-or]", "");
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}
}
