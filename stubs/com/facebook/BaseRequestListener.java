/*
 * Stand-in for the Facebook SDK example's BaseRequestListener, not the real library: the base of
 * the game's request listeners, which write onComplete themselves. The stand-in runner only ever
 * calls onComplete, so there are no error callbacks to give defaults for.
 */
package com.facebook;

import com.facebook.android.AsyncFacebookRunner.RequestListener;

public abstract class BaseRequestListener implements RequestListener {
}
