/* Stand-in for the host portal's dialog toolkit: callbacks called by method name through reflection. */
package com.lanvebex.catjdialog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CATCallbackSource {
	private final List<Object[]> _callbacks = new ArrayList<>();

	public void addCallback(CATNotification iNotification, Object iTarget, String iMethod, Object iData) {
		_callbacks.add(new Object[] { iNotification, iTarget, iMethod, iData });
	}

	// Calls target.method(source, notification, data) for each callback of the same class and name
	public void sendNotification(CATNotification iNotification) {
		for (Object[] callback : new ArrayList<>(_callbacks)) {
			CATNotification registered = (CATNotification) callback[0];
			if (registered.getClass() == iNotification.getClass() && Objects.equals(registered._name, iNotification._name))
				invoke(callback[1], (String) callback[2], new Class<?>[] { CATDialog.class, CATNotification.class, Object.class },
						this instanceof CATDialog ? this : null, iNotification, callback[3]);
		}
	}

	// Calls a method by its name, letting what it throws through
	public static Object invoke(Object iTarget, String iMethod, Class<?>[] iTypes, Object... iArgs) {
		try {
			return iTarget.getClass().getMethod(iMethod, iTypes).invoke(iTarget, iArgs);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no method " + iMethod + " on " + iTarget.getClass().getName(), e);
		}
	}
}
