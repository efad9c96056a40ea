/* Stand-in for the host portal's 2D viewer. */
package com.lanvebex.catjdialog;

public class CAT2DViewer extends CATViewer {
	public CAT2DViewer(CATDialog iParent, String iName) {
		super(iParent, iName);
	}

	public void openInNew2DViewerAndExecuteScripts(String[] iUids, String[] iScripts) {
		open("2D", iUids, iScripts);
	}
}
