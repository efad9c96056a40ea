/* Stand-in for the host portal's adapter services. */
package com.lanvebex.PPRNBregistry.services.adapter;

import com.lanvebex.catjsystem.CATSession;

public class PPRAdapterServices {
	// This host names its adapters by their own names
	public static String getAdapterNLSName(CATSession iSession, String iAdapter) {
		return iAdapter;
	}
}
