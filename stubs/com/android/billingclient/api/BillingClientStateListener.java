// A stand-in for the Google Play Billing Library's BillingClientStateListener, not the real
// library: told how BillingClient.startConnection went.
package com.android.billingclient.api;

public interface BillingClientStateListener {

	void onBillingSetupFinished(int responseCode);

	void onBillingServiceDisconnected();
}
