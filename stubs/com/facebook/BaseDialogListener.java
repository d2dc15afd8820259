/*
 * Stand-in for the Facebook SDK example's BaseDialogListener, not the real library: the base of
 * the game's dialog listener, which writes onComplete itself. The stand-in SDK opens no dialogs,
 * so nothing calls it.
 */
package com.facebook;

import android.os.Bundle;

public abstract class BaseDialogListener {

	/**
	 * Gets the values a dialog finished with.
	 */
	public abstract void onComplete(Bundle values);
}
