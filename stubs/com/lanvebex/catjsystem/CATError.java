/* Stand-in for the host portal's error: component, message key, parameters and cause. */
package com.lanvebex.catjsystem;

import java.util.Map;
import java.util.TreeMap;

public class CATError extends Exception {
	private final String _component;
	private final String _key;
	private final Map<Integer, String> _parameters = new TreeMap<>();

	public CATError(Throwable iCause, String iComponent, String iKey) {
		super(iCause);
		_component = iComponent;
		_key = iKey;
	}

	public void setParameter(int iNumber, String iValue) {
		_parameters.put(iNumber, iValue);
	}

	public String getMessage() {
		return _component + "." + _key + (_parameters.isEmpty() ? "" : " " + _parameters.values())
				+ (getCause() == null ? "" : " (" + getCause().getMessage() + ")");
	}
}
