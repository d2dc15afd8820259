/*
 * Stand-in for the Facebook SDK example's SessionEvents, not the real library. It keeps the
 * listeners it is given; as nobody signs in or out through the stand-in SDK, none is ever called.
 */
package com.facebook;

import java.util.LinkedList;

public class SessionEvents {

	private static LinkedList<AuthListener> authListeners = new LinkedList<AuthListener>();
	private static LinkedList<LogoutListener> logoutListeners = new LinkedList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		authListeners.add(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		logoutListeners.add(listener);
	}

	/**
	 * Told when a sign-in succeeds or fails.
	 */
	public static interface AuthListener {

		public void onAuthSucceed();

		public void onAuthFail(String error);
	}

	/**
	 * Told when a sign-out begins and ends.
	 */
	public static interface LogoutListener {

		public void onLogoutBegin();

		public void onLogoutFinish();
	}
}
