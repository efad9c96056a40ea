/* Stand-in for the host portal's action controller: type 5 opens the URL, type 8 a native application. */
package com.lanvebex.PPRNBregistry.action.defaultkit;

import com.lanvebex.PPRNBregistry.action.interfaces.ActionCtrlIF;

import java.util.Arrays;

public class ActionCtrl implements ActionCtrlIF {
	private final String _target, _framework;
	private final int _type, _mode;
	private final String[] _params;

	public ActionCtrl(String iTarget, int iType, int iMode, String iFramework, String[] iParams) {
		_target = iTarget;
		_type = iType;
		_mode = iMode;
		_framework = iFramework;
		_params = iParams;
	}

	public String toString() {
		return (_type == 5 ? "open URL " : _type == 8 ? "run native application " : "type " + _type + " ")
				+ _target + (_params == null ? "" : " " + Arrays.toString(_params)) + " (mode " + _mode + ", " + _framework + ")";
	}
}
