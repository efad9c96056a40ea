/* Stand-in for the host portal's errors. */
package com.lanvebex.PPRNBbase.exception;

import com.lanvebex.catjsystem.CATError;

public class CATPPRAccessError extends CATError {
	public CATPPRAccessError(Throwable iCause, String iComponent, String iKey) {
		super(iCause, iComponent, iKey);
	}
}
