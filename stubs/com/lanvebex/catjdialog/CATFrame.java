/* Stand-in for the host portal's frame widget. */
package com.lanvebex.catjdialog;

public class CATFrame extends CATDialog {
	public CATFrame(CATDialog iParent, String iName) {
		super(iParent, iName);
	}
}
