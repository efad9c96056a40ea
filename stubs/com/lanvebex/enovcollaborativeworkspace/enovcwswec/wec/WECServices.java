/* Stand-in for the host portal's bookmark store: a bookmark is the folder named by the UID's id. */
package com.lanvebex.enovcollaborativeworkspace.enovcwswec.wec;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WECServices {
	public static WEC restoreWEC(CATSession iSession, PortalUID iUid) throws WECException {
		Path folder = Paths.get(iUid.getID());
		try {
			return new WEC(folder, iUid.getType());
		} catch (IOException e) {
			throw new WECException("no bookmark in " + folder, e);
		}
	}
}
