/* Stand-in for the host portal's request to open documents in the 2D viewer. */
package com.lanvebex.PPRNBbase.notification;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATNotification;

public class PPR2DVOpenDocsNotification extends CATNotification {
	private PortalUID[] _documents;

	public PortalUID[] getDocumentsID() {
		return _documents;
	}

	public void setDocumentsID(PortalUID[] iDocuments) {
		_documents = iDocuments;
	}
}
