/* Stand-in for the host portal's trace monitor. */
package com.lanvebex.catjsystem.catjsymonitor;

public interface CATIMonitor {
	void traceText(String iText);

	boolean isTracing(int iLevel);

	void traceException(String iText, Exception iException);
}
