/* Stand-in for the host portal's message boxes: prints the error a box would show. */
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATError;

public class CATMessageServices {
	public static void displayError(CATDialog iDialog, int iLevel, CATError iError) {
		System.out.println("error shown by " + iDialog.getName() + " (level " + iLevel + "): " + iError.getMessage());
	}
}
