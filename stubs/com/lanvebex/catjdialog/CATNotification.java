/* Stand-in for the host portal's notification; the name tells widget and toolbar events apart. */
package com.lanvebex.catjdialog;

public class CATNotification {
	final String _name;

	public CATNotification() {
		this(null);
	}

	public CATNotification(String iName) {
		_name = iName;
	}
}
