/* Stand-in for the host portal's menu model. */
package com.lanvebex.catjdialog;

import java.util.Enumeration;

public interface CATMenuModel {
	String getItemIcon(String iItem, Object iOwner);

	String getItemLabel(String iItem, Object iOwner);

	Enumeration getItems(String iParent, Object iOwner);

	boolean isSubMenu(String iItem, Object iOwner);

	boolean isCheckBox(String iItem, Object iOwner);

	boolean isChecked(String iItem, Object iOwner);
}
