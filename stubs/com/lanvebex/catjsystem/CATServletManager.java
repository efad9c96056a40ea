/* Stand-in for the host portal's servlet addresses: system property portal.uri followed by the path. */
package com.lanvebex.catjsystem;

public class CATServletManager {
	public static String getURI(CATSession iSession, String iPath) {
		return System.getProperty("portal.uri", "http://localhost:8080/portal/") + iPath;
	}
}
