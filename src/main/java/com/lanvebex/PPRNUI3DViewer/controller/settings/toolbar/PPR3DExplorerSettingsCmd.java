/*
 * Supplies the four tool identifiers of a settings table's toolbar: getItems builds the list on
 * its first call and returns a fresh enumeration over the same Vector each time, ignoring its
 * parent and owner arguments.
 */
package com.lanvebex.PPRNUI3DViewer.controller.settings.toolbar;

import com.lanvebex.PPRNUI3DViewer.settings.toolbar.PPR3DViewerToolBar;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Toolbar of the 3D explorer settings table: the commands that PPR3DExplorerSettings handles.
 */
public class PPR3DExplorerSettingsCmd extends PPR3DViewerToolBar {
	private Vector lst_cmds = null;

	public Enumeration getItems(String parent, Object owner) {
		// The list is built once, so every call enumerates Save, Delete, Modify, Undo in that
		// order.
		if (lst_cmds == null) {
			lst_cmds = new Vector(4);
			lst_cmds.addElement("bt_Save");
			lst_cmds.addElement("bt_Delete");
			lst_cmds.addElement("bt_Modify");
			lst_cmds.addElement("bt_Undo");
		}

		return lst_cmds.elements();
	}
}
