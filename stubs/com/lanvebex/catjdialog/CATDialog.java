/* Stand-in for the host portal's dialog: parent, name, session and messages. */
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

public class CATDialog extends CATCallbackSource {
	private CATDialog _parent;
	private String _name;
	// Catalog of the dialog's messages, set by CATUserDialog
	String _resource;

	public CATDialog() {
	}

	public CATDialog(CATDialog iParent, String iName) {
		_parent = iParent;
		_name = iName;
	}

	public String getName() {
		return _name;
	}

	public CATSession getSession() {
		return _parent == null ? CATSession.getCurrentSession() : _parent.getSession();
	}

	// Looks the key up in the catalog of the nearest dialog that names one
	public String getNLS(String iKey, String iDefault) {
		for (CATDialog dialog = this; dialog != null; dialog = dialog._parent)
			if (dialog._resource != null) {
				String text = getSession().getMessageCatalog().get(dialog._resource, iKey);
				return text.equals(iKey) ? iDefault : text;
			}
		return iDefault;
	}
}
