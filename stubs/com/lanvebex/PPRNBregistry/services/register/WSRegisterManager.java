/* Stand-in for the host portal's adapter register: the adapters named in system property portal.adapters. */
package com.lanvebex.PPRNBregistry.services.register;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.catjsystem.CATSession;

import java.util.Arrays;

public class WSRegisterManager {
	public static WSRegisterManager getRegisterManager(CATSession iSession) throws CATPPRCtrlError {
		return new WSRegisterManager();
	}

	public boolean isAdapterStarted(String iAdapter) {
		return Arrays.asList(System.getProperty("portal.adapters", "LocalFile,RemoteFile").split("\\s*,\\s*")).contains(iAdapter);
	}
}
