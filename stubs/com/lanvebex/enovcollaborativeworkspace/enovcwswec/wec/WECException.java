/* Stand-in for the host portal's bookmark error. */
package com.lanvebex.enovcollaborativeworkspace.enovcwswec.wec;

public class WECException extends Exception {
	public WECException(String iMessage, Throwable iCause) {
		super(iMessage, iCause);
	}
}
