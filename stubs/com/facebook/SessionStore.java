/*
 * Stand-in for the Facebook SDK example's SessionStore, not the real library. Nothing signs in
 * through the stand-in SDK, so no session is ever stored and none can be restored.
 */
package com.facebook;

import android.content.Context;

import com.facebook.android.Facebook;

public class SessionStore {

	/**
	 * Would give session a stored sign-in; returns false, as there is none.
	 */
	public static boolean restore(Facebook session, Context context) {
		return false;
	}
}
