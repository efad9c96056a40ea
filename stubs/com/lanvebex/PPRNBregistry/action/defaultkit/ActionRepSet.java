/* Stand-in for the host portal's set of offered actions. */
package com.lanvebex.PPRNBregistry.action.defaultkit;

import java.util.ArrayList;
import java.util.List;

public class ActionRepSet {
	private final List<ActionRep> _actions = new ArrayList<>();

	public void addActionRep(ActionRep iAction) {
		_actions.add(iAction);
	}

	public List<ActionRep> getActionReps() {
		return _actions;
	}
}
