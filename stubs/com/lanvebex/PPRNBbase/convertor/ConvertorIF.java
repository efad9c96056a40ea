/* Stand-in for the host portal's UID convertors, named in convertor/<adapter>/URLFormat.settings. */
package com.lanvebex.PPRNBbase.convertor;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

public interface ConvertorIF {
	// One URL a UID
	String[] convertTo(CATSession iSession, PortalUID[] iUids);
}
