/*
 * Stand-in for the Facebook Android SDK's Facebook class, not the real library. Nobody is ever
 * signed in, and a request makes no network call: it answers with a Graph API style error JSON
 * string, which Util.parseJson turns into a FacebookError.
 */
package com.facebook.android;

import android.content.Intent;
import android.os.Bundle;

public class Facebook {

	public Facebook(String appId) {
	}

	/**
	 * No session can be opened through this stand-in, so there is never a valid one.
	 */
	public boolean isSessionValid() {
		return false;
	}

	/**
	 * Would finish a sign-in started by this class; none is ever started, so there is nothing to
	 * finish.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Sends nothing and answers as the server does for a caller with no session: an error object.
	 */
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		return "{\"error\":{\"type\":\"OAuthException\","
				+ "\"message\":\"No user is signed in; the stand-in sends no requests\"}}";
	}
}
