// A stand-in for Amazon's in-app purchasing Receipt, not the real library: the item a successful
// PurchaseResponse bought.
package com.amazon.inapp.purchasing;

public final class Receipt {

	private final String sku;

	Receipt(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
