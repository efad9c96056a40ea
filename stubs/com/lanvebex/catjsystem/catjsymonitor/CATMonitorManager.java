/* Stand-in for the host portal's traces: printed to stderr while system property portal.trace is high enough. */
package com.lanvebex.catjsystem.catjsymonitor;

public class CATMonitorManager implements CATIMonitor {
	private final String _name;

	private CATMonitorManager(String iName) {
		_name = iName;
	}

	public static CATIMonitor get(String iName) {
		return new CATMonitorManager(iName);
	}

	public boolean isTracing(int iLevel) {
		return Integer.getInteger("portal.trace", 0) >= iLevel;
	}

	public void traceText(String iText) {
		if (isTracing(1))
			System.err.println(_name + ": " + iText);
	}

	public void traceException(String iText, Exception iException) {
		traceText(iText + ": " + iException);
	}
}
