/* Stand-in for the host portal's favourites: it keeps none, so every UID is its own original. */
package com.lanvebex.PPRNBbase.favorites;

import com.lanvebex.PPRNBbase.uid.PortalUID;

public class FavoritesUIDManager {
	public static PortalUID[] getOriginalPortalUIDs(PortalUID[] iUids) {
		return iUids;
	}
}
