/*
 * Supplies a flat toolbar of two commands, bt_Delete and bt_Default, with no icons, submenus or
 * check boxes. The labels come from the owner dialog's NLS key item + ".Title" when the owner is a
 * CATDialog, and the raw name is used otherwise.
 */
package com.lanvebex.PPRNUI3DViewer.settings.toolbar;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATMenuModel;

import java.util.Enumeration;
import java.util.Vector;

public class PPR3DViewerToolBar implements CATMenuModel {
	private Vector lst_cmds = null;
	
	public String getItemIcon(String item, Object owner) {
		return null;
	}

	public String getItemLabel(String item, Object owner) {
		if ((owner != null) && (owner instanceof CATDialog))
			return ((CATDialog)owner).getNLS(item + ".Title", item);
		return item;
	}

	public Enumeration getItems(String parent, Object owner) {
		if (lst_cmds == null) {
			// The list is built on the first call and reused afterwards.
			lst_cmds = new Vector(3);
			lst_cmds.addElement("bt_Delete");
			lst_cmds.addElement("bt_Default");
		}
		
		return lst_cmds.elements();
	}

	public boolean isSubMenu(String item, Object owner) {
		return false;
	}

	public boolean isCheckBox(String item, Object owner) {
		return false;
	}

	public boolean isChecked(String item, Object owner) {
		return false;
	}

}
