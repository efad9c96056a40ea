/* Stand-in for the host portal's answer listing the 3D viewer's documents. */
package com.lanvebex.PPRNBbase.notification;

import com.lanvebex.catjdialog.CATNotification;

public class PPR3DVSendDocsNotification extends CATNotification {
	private String[] _documents;

	public String[] getDocumentsID() {
		return _documents;
	}

	public void setDocumentsID(String[] iDocuments) {
		_documents = iDocuments;
	}
}
