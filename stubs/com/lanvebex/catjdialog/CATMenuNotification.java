/* Stand-in for the host portal's menu notification: the command chosen. */
package com.lanvebex.catjdialog;

public class CATMenuNotification extends CATNotification {
	private final String _command;

	public CATMenuNotification(String iName, String iCommand) {
		super(iName);
		_command = iCommand;
	}

	public String getCommand() {
		return _command;
	}
}
