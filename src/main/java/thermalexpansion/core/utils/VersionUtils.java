/*
 * Holds the latest known mod and Minecraft versions and compares dotted version strings
 * numerically. The latest values can be fetched once from a properties file at a URL named by a
 * system property. Until a check succeeds they equal the built-in ones, so nothing reports as
 * newer.
 */
package thermalexpansion.core.utils;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;

public class VersionUtils {

	public static final String MOD_VERSION = "2.2.0.0";
	public static final String MC_VERSION = "1.4.7";
	public static final String URL_PROPERTY = "thermalexpansion.version.url";

	static String latestVersion = MOD_VERSION;
	static String latestMcVersion = MC_VERSION;
	static boolean critical = false;

	public static void checkForNewVersion() {

		String url = System.getProperty(URL_PROPERTY);

		if (url == null) {
			// With no property set there is no check, and the built-in values stay.
			return;
		}
		try {
			InputStream stream = new URL(url).openStream();
			Properties props = new Properties();
			props.load(stream);
			stream.close();

			String version = props.getProperty("version", MOD_VERSION).trim();
			String mcVersion = props.getProperty("minecraft", MC_VERSION).trim();

			// a part that is not a number fails the check before anything is kept
			for (String part : (version + "." + mcVersion).split("\\.")) {
				Integer.parseInt(part.trim());
			}
			latestVersion = version;
			latestMcVersion = mcVersion;
			critical = Boolean.parseBoolean(props.getProperty("critical", "false").trim());
		} catch (Exception e) {
			// Any failure, network or parse, is logged and leaves the earlier values in place.
			Utils.coreLog.log(Level.INFO, "Version check failed: " + e);
		}
	}

	public static boolean beforeTargetVersion(String version, String target) {

		String[] current = version.split("\\.");
		String[] wanted = target.split("\\.");

		for (int i = 0; i < Math.max(current.length, wanted.length); i++) {
			// Parts compare as integers, and missing parts count as 0: 1.2 before 1.10 is true,
			// and 1.2 against 1.2.0 is false.
			int a = i < current.length ? Integer.parseInt(current[i].trim()) : 0;
			int b = i < wanted.length ? Integer.parseInt(wanted[i].trim()) : 0;

			if (a != b) {
				return a < b;
			}
		}
		return false;
	}

	public static String getLatestVersion() {

		return latestVersion;
	}

	public static boolean isNewVersionAvailable() {

		return beforeTargetVersion(MOD_VERSION, latestVersion);
	}

	public static boolean isMinecraftOutdated() {

		return beforeTargetVersion(MC_VERSION, latestMcVersion);
	}

	public static boolean isCriticalUpdate() {

		// The critical flag only counts when a newer version is also reported.
		return critical && isNewVersionAvailable();
	}

}
