/* Stand-in for the host portal's action controller, which the host runs. */
package com.lanvebex.PPRNBregistry.action.interfaces;

public interface ActionCtrlIF {
}
