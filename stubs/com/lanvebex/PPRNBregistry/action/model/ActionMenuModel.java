/* Stand-in for the host portal's action menu: the actions that the adapters offer on one UID. */
package com.lanvebex.PPRNBregistry.action.model;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRep;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionAdapterSessionIF;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjsystem.CATSession;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActionMenuModel implements CATMenuModel {
	private final CATSession _session;
	private final ActionAdapterSessionIF[] _adapters;
	private final Map<String, ActionRep> _items = new LinkedHashMap<>();

	public ActionMenuModel(CATSession iSession, ActionAdapterSessionIF... iAdapters) {
		_session = iSession;
		_adapters = iAdapters;
	}

	public void setObjectUID(PortalUID iUid) {
		_items.clear();
		for (ActionAdapterSessionIF adapter : _adapters) {
			ActionRepSet actions = adapter.getActionsOn(_session, new PortalUID[] { iUid });
			if (actions != null)
				actions.getActionReps().forEach(action -> _items.put(action.getID(), action));
		}
	}

	public String getItemIcon(String iItem, Object iOwner) {
		return _items.get(iItem).getIcon();
	}

	public String getItemLabel(String iItem, Object iOwner) {
		return _items.get(iItem).getLabel();
	}

	public Enumeration getItems(String iParent, Object iOwner) {
		return Collections.enumeration(_items.keySet());
	}

	public boolean isSubMenu(String iItem, Object iOwner) {
		return false;
	}

	public boolean isCheckBox(String iItem, Object iOwner) {
		return false;
	}

	public boolean isChecked(String iItem, Object iOwner) {
		return false;
	}
}
