/* Stand-in for the host portal's UID services. */
package com.lanvebex.PPRNBbase.uid;

public class PortalUIDServices {
	public static PortalUID convertToUID(String iText) {
		return PortalUID.getPortalUID(iText);
	}
}
