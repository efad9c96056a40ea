/* Stand-in for the host portal's description of a widget's action, as the host reads it. */
package com.lanvebex.PPRNBregistry.action.interfaces;

public interface ActionDescription {
	String getLabel();

	String[] getMIMETypes();

	String getIcon();

	String getMethodActionName();

	// 2: one PortalUID, 20: a PortalUID[]
	int getInputType();
}
