// A stand-in for Amazon's in-app purchasing PurchaseResponse, not the real library: the answer to
// PurchasingManager.initiatePurchaseRequest. The receipt is null unless the purchase succeeded.
package com.amazon.inapp.purchasing;

public final class PurchaseResponse {

	public enum PurchaseRequestStatus {
		/**
		 * Only two statuses here; the library also has INVALID_SKU and ALREADY_ENTITLED.
		 */
		SUCCESSFUL, FAILED
	}

	private final PurchaseRequestStatus status;
	private final Receipt receipt;

	PurchaseResponse(PurchaseRequestStatus status, Receipt receipt) {
		this.status = status;
		this.receipt = receipt;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}

	public Receipt getReceipt() {
		return receipt;
	}
}
