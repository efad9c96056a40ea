/* Stand-in for the host portal's naming services: the file adapters name a document by its file. */
package com.lanvebex.PPRNBregistry.services.naming;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.PPRNBbase.interfaces.PPRObjectNameModelIF;
import com.lanvebex.catjsystem.CATSession;

import java.io.File;

public class PPRObjectNameServices {
	// The file name of the UID's id without extension; null for other adapters
	public static PPRObjectNameModelIF getObjectNameModel(CATSession iSession, String iAdapter) {
		if (!"LocalFile".equals(iAdapter) && !"RemoteFile".equals(iAdapter))
			return null;
		return (session, uid) -> {
			File file = new File(uid.getID());
			if (!file.exists()) {
				CATPPRAccessError error = new CATPPRAccessError(null, "PPRNBregistry", "no_such_file");
				error.setParameter(1, uid.getID());
				throw error;
			}
			String name = file.getName();
			return name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
		};
	}
}
