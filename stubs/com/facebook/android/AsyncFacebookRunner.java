/*
 * Stand-in for the Facebook Android SDK's AsyncFacebookRunner, not the real library. It runs
 * Facebook.request on a background thread and hands the answer to the listener; as the stand-in
 * Facebook sends nothing, that answer is always its error JSON.
 */
package com.facebook.android;

import android.os.Bundle;

public class AsyncFacebookRunner {

	private Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}

	/**
	 * A GET of graphPath with no parameters.
	 */
	public void request(String graphPath, RequestListener listener) {
		request(graphPath, new Bundle(), "GET", listener, null);
	}

	public void request(final String graphPath, final Bundle parameters,
			final String httpMethod, final RequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				listener.onComplete(fb.request(graphPath, parameters, httpMethod), state);
			}
		}.start();
	}

	/**
	 * Gets the answer to a request, on the runner's background thread.
	 */
	public static interface RequestListener {

		public void onComplete(String response, Object state);
	}
}
