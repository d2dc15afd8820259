// A stand-in for Amazon's in-app purchasing BasePurchasingObserver, not the real library: the
// base of an observer that PurchasingManager hands its answers to. The callbacks do nothing here.
package com.amazon.inapp.purchasing;

import android.content.Context;

/**
 * Only two callbacks here; the library's observer also has onSdkAvailable.
 */
public abstract class BasePurchasingObserver {

	public BasePurchasingObserver(Context context) {
	}

	public void onGetUserIdResponse(GetUserIdResponse response) {
	}

	public void onPurchaseResponse(PurchaseResponse response) {
	}
}
