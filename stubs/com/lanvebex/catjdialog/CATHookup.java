/* Stand-in for the host portal's hookup: the session's one source of portal-wide notifications. */
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

import java.util.HashMap;
import java.util.Map;

public class CATHookup extends CATCallbackSource {
	private static final Map<CATSession, CATHookup> HOOKUPS = new HashMap<>();

	public static synchronized CATHookup getHookup(CATSession iSession) {
		return HOOKUPS.computeIfAbsent(iSession, session -> new CATHookup());
	}
}
