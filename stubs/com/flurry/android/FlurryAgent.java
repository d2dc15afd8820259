/*
 * Stand-in for the Flurry analytics SDK's FlurryAgent, not the real library. Sessions are opened
 * and closed without recording or sending anything.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	/**
	 * Would turn on the AppCircle app recommendations; this stand-in does nothing.
	 */
	public static void enableAppCircle() {
	}

	/**
	 * Would start an analytics session for the given API key; this stand-in sends nothing.
	 */
	public static void onStartSession(Context context, String apiKey) {
	}

	/**
	 * Would end the session started in onStartSession; this stand-in sends nothing.
	 */
	public static void onEndSession(Context context) {
	}
}
