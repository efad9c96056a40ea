/* Stand-in for the host portal's button: the host presses it, which fires its activate event. */
package com.lanvebex.catjdialog;

public class CATButton extends CATDialog {
	public CATButton(CATDialog iParent, String iName) {
		super(iParent, iName);
	}

	public void press() {
		sendNotification(new CATNotification("activate"));
	}
}
