/*
 * Stand-in for the ChartBoost ads SDK's ChartBoost class, not the real library. It takes the
 * settings it is given and shows and sends nothing: no interstitial, no more-apps page, no
 * install report.
 */
package com.chartboost.sdk;

import android.content.Context;

public class ChartBoost {

	private static ChartBoost sharedChartBoost = new ChartBoost();

	/**
	 * Returns the one instance every screen configures.
	 */
	public static ChartBoost getSharedChartBoost() {
		return sharedChartBoost;
	}

	/**
	 * Ignored here; the SDK keeps the context, app id and signature for its requests.
	 */
	public void setContext(Context context) {
	}

	public void setAppId(String appId) {
	}

	public void setAppSignature(String appSignature) {
	}

	/**
	 * Would fetch the interstitial for the named place; this stand-in loads and shows nothing.
	 */
	public void loadInterstitial(String location) {
	}

	/**
	 * Would show the more-apps page; this stand-in shows nothing.
	 */
	public void loadMoreApps() {
	}

	/**
	 * Would report the app's start to the ad server; this stand-in sends nothing.
	 */
	public void install() {
	}
}
