/* Stand-in for the host portal's errors. */
package com.lanvebex.PPRNBbase.exception;

import com.lanvebex.catjsystem.CATError;

public class CATPPRWidgetError extends CATError {
	public CATPPRWidgetError(Throwable iCause, String iComponent, String iKey) {
		super(iCause, iComponent, iKey);
	}
}
