/* Stand-in for the host portal's offered action. */
package com.lanvebex.PPRNBregistry.action.defaultkit;

public class ActionRep {
	private final String _id, _label, _icon;

	public ActionRep(String iID, String iLabel, String iTooltip, String iIcon, boolean iEnabled) {
		_id = iID;
		_label = iLabel;
		_icon = iIcon;
	}

	public String getID() {
		return _id;
	}

	public String getLabel() {
		return _label;
	}

	public String getIcon() {
		return _icon;
	}
}
