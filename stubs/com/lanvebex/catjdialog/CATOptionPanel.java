/* Stand-in for the host portal's option panel. */
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSetting;

public class CATOptionPanel extends CATDialog {
	public CATOptionPanel(CATDialog iParent, String iName) {
		super(iParent, iName);
	}

	// This host gives its option panels no setting of their own
	public CATSetting getSetting() {
		return null;
	}
}
