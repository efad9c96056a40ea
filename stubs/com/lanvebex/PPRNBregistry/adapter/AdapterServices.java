/* Stand-in for the host portal's adapter checks: calls the widget back by method name. */
package com.lanvebex.PPRNBregistry.adapter;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjdialog.CATCallbackSource;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdapterServices {
	// okMethod(PortalUID[]) gets the UIDs whose adapter is started, koMethod(PortalUID[], CATPPRCtrlError) the others
	public void checkAndInitAdapters(Object iWidget, PortalUID[] iUids, String iOkMethod, String iKoMethod) {
		WSRegisterManager register = new WSRegisterManager();
		List<PortalUID> started = new ArrayList<>(), notStarted = new ArrayList<>();
		Set<String> adapters = new LinkedHashSet<>();
		for (PortalUID uid : iUids) {
			if (uid == null || register.isAdapterStarted(uid.getAdapter())) {
				started.add(uid);
			} else {
				notStarted.add(uid);
				adapters.add(uid.getAdapter());
			}
		}
		if (!started.isEmpty())
			CATCallbackSource.invoke(iWidget, iOkMethod, new Class<?>[] { PortalUID[].class }, (Object) started.toArray(new PortalUID[0]));
		if (!notStarted.isEmpty()) {
			CATPPRCtrlError error = new CATPPRCtrlError(null, "PPRNBregistry", "adapter_not_started");
			error.setParameter(1, String.join(",", adapters));
			CATCallbackSource.invoke(iWidget, iKoMethod, new Class<?>[] { PortalUID[].class, CATPPRCtrlError.class },
					notStarted.toArray(new PortalUID[0]), error);
		}
	}
}
