// A stand-in for the Google Play Billing Library's Purchase, not the real library: an item bought
// in a purchase flow.
package com.android.billingclient.api;

public final class Purchase {

	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
