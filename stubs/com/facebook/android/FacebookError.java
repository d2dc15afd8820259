/*
 * Stand-in for the Facebook Android SDK's FacebookError, not the real library: the error that
 * Util.parseJson throws for an answer holding an "error" object, carrying its message.
 */
package com.facebook.android;

public class FacebookError extends Exception {

	private static final long serialVersionUID = 1L;

	public FacebookError(String message) {
		super(message);
	}
}
