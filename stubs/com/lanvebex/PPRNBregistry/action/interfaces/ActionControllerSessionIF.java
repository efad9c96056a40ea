/* Stand-in for the host portal's action controller factory. */
package com.lanvebex.PPRNBregistry.action.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

public interface ActionControllerSessionIF {
	ActionCtrlIF getActionController(CATSession iSession, String iControllerName, String iActionName, PortalUID[] iUids);
}
