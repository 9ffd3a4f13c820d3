// Stand-in for Bukkit's ChatColor, not the real API: the colour codes the plug-ins send.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
