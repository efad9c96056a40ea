/* Stand-in for the host portal's widget dialog. */
package com.lanvebex.PPRNBregistry.dialog;

import com.lanvebex.PPRNBregistry.action.interfaces.ActionDescription;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATUserDialog;

public abstract class PPRWidgetDialog extends CATUserDialog {
	public PPRWidgetDialog() {
	}

	public PPRWidgetDialog(CATDialog iParent, String iName, String iResource) {
		super(iParent, iName, iResource);
	}

	public abstract String getCtrlName();

	public abstract ActionDescription[] getSupportedActions();

	public abstract String getObjectIdentifier();

	// Gives the widget the focus
	public void processFocusNotification() {
		System.out.println("focus on " + getCtrlName());
	}
}
