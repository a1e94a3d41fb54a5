/*
 * Compares version's first two dot parts with those of the text after bukkitversion's colon, with
 * ')' removed.
 */
package me.evvetix.BigChests.api;

public class StringHandler {

	public static boolean isSame(String bukkitversion, String version) {
		String[] splitet = bukkitversion.split(":")[1].replace(")", "").trim().split("\\.");
		String[] ver = version.split("\\.");
		for (int i = 0; i < 2; i++) {
			if (!ver[i].equals(splitet[i])) {
				return false;
			}
		}
		return true;
	}
}
