package me.evvetix.BigChests;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class UpdateChecker {

	/**
	 * Reads the newest published version, as plain text, from the address in the system property
	 * bigchests.update-url. True when it is not empty and differs from version; false when the address
	 * can't be read. It runs on the server's thread, hence the short timeouts.
	 */
	public static boolean checkUpdate(String version){
		try {
			URLConnection con = new URL(System.getProperty("bigchests.update-url", "https://api.spigotmc.org/legacy/update.php?resource=16871")).openConnection();
			con.setConnectTimeout(2000);
			con.setReadTimeout(2000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
				String newest = in.readLine();
				// Surrounding spaces are ignored, and a blank first line counts as no new version.
				return newest != null && !newest.trim().isEmpty() && !newest.trim().equals(version);
			}
		} catch (IOException e) {
			// Any read failure, a malformed address included (MalformedURLException is an
			// IOException), counts as no update.
			return false;
		}
	}
	
}
