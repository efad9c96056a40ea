/* Stand-in for the host portal's request to open or add documents in the 3D viewer. */
package com.lanvebex.PPRNBbase.notification;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATNotification;

public class PPR3DVOpenDocsNotification extends CATNotification {
	public static final String OPEN_DOC = "OpenDoc";
	public static final String ADD_DOC = "AddDoc";
	private PortalUID[] _documents;
	private String _commandID;

	public PortalUID[] getDocumentsID() {
		return _documents;
	}

	public void setDocumentsID(PortalUID[] iDocuments) {
		_documents = iDocuments;
	}

	public String getCommandID() {
		return _commandID;
	}

	public void setCommandID(String iCommandID) {
		_commandID = iCommandID;
	}
}
