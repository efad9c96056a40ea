/* Stand-in for the host portal's session: one session a JVM, its settings folder and messages. */
package com.lanvebex.catjsystem;

public class CATSession {
	private static CATSession current;
	private final CATMessageCatalog catalog = new CATMessageCatalog();

	public static synchronized CATSession getCurrentSession() {
		if (current == null)
			current = new CATSession();
		return current;
	}

	// Folder of the settings repositories
	public String getEnv() {
		return System.getProperty("portal.env", "portal-env");
	}

	public CATMessageCatalog getMessageCatalog() {
		return catalog;
	}
}
