/* Stand-in for the host portal's tree model with contextual menus. */
package com.lanvebex.catjdialog;

public interface CATTreeModelCtxMenuEx {
	CATMenuModel getContextualMenu(Object iNode);
}
