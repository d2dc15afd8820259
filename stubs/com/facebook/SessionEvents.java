/*
 * Stand-in for the Facebook SDK example's SessionEvents, not the real library. As nobody signs in
 * or out through the stand-in SDK, no listener would ever be called, so none is kept.
 */
package com.facebook;

public class SessionEvents {

	public static void addAuthListener(AuthListener listener) {
	}

	public static void addLogoutListener(LogoutListener listener) {
	}

	public static void removeAuthListener(AuthListener listener) {
	}

	public static void removeLogoutListener(LogoutListener listener) {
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
