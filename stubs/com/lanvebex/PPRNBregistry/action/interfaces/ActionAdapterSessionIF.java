/* Stand-in for the host portal's action adapter: the actions offered on documents. */
package com.lanvebex.PPRNBregistry.action.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;
import com.lanvebex.catjsystem.CATSession;

public interface ActionAdapterSessionIF {
	ActionRepSet getActionsOn(CATSession iSession, PortalUID[] iUids);
}
