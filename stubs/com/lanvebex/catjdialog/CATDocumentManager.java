/* Stand-in for the host portal's document manager: its error box prints the error. */
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATError;

public class CATDocumentManager {
	private final CATDialog _dialog;

	private CATDocumentManager(CATDialog iDialog) {
		_dialog = iDialog;
	}

	public static CATDocumentManager getDocumentManager(CATDialog iDialog) {
		return new CATDocumentManager(iDialog);
	}

	public void errorBox(CATError iError, String iComponent, int iLevel) {
		CATMessageServices.displayError(_dialog, iLevel, iError);
	}
}
