/* Stand-in for the host portal's tree model. */
package com.lanvebex.catjdialog;

import java.util.Enumeration;

public interface CATTreeModel {
	Object getRoot();

	Enumeration getChildren(Object iParent);

	Object getFather(Object iChild);

	boolean hasChildren(Object iNode);

	String getIcon(Object iNode);

	String getLabel(Object iNode);
}
