/* Stand-in for the host portal's naming of documents. */
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

public interface PPRObjectNameModelIF {
	String getObjectName(CATSession iSession, PortalUID iUid) throws CATPPRAccessError;
}
