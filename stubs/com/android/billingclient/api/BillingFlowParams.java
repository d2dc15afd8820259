// A stand-in for the Google Play Billing Library's BillingFlowParams, not the real library: the
// item a purchase flow is to buy.
package com.android.billingclient.api;

public final class BillingFlowParams {

	private final String sku;

	private BillingFlowParams(String sku) {
		this.sku = sku;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	String getSku() {
		return sku;
	}

	public static final class Builder {

		private String sku;

		private Builder() {
		}

		public Builder setSku(String itemSku) {
			sku = itemSku;
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams(sku);
		}
	}
}
