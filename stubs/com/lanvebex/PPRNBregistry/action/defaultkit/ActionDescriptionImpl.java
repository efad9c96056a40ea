/* Stand-in for the host portal's action description. */
package com.lanvebex.PPRNBregistry.action.defaultkit;

import com.lanvebex.PPRNBregistry.action.interfaces.ActionDescription;

public class ActionDescriptionImpl implements ActionDescription {
	private final String _label, _icon;
	private final String[] _mimeTypes;
	private String _method;
	private int _inputType;

	public ActionDescriptionImpl(String iLabel, String[] iMIMETypes, String iIcon) {
		_label = iLabel;
		_mimeTypes = iMIMETypes;
		_icon = iIcon;
	}

	public void setMethodActionName(String iMethod) {
		_method = iMethod;
	}

	public void setInputType(int iInputType) {
		_inputType = iInputType;
	}

	public String getLabel() {
		return _label;
	}

	public String[] getMIMETypes() {
		return _mimeTypes;
	}

	public String getIcon() {
		return _icon;
	}

	public String getMethodActionName() {
		return _method;
	}

	public int getInputType() {
		return _inputType;
	}
}
