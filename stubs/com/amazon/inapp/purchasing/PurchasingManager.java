// A stand-in for Amazon's in-app purchasing PurchasingManager, not the real library. There is no
// Amazon store here: the user id is a fixed local one, and a purchase is answered FAILED unless a
// test calls setPaid(true). Each answer is posted to the registered observer on the main looper.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

public final class PurchasingManager {

	private static BasePurchasingObserver observer;
	private static boolean paid = false;

	private PurchasingManager() {
	}

	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
	}

	public static void initiateGetUserIdRequest() {
		final BasePurchasingObserver to = observer;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				to.onGetUserIdResponse(new GetUserIdResponse("local-user"));
			}
		});
	}

	/**
	 * Returns nothing here; the Amazon library returns a request id for matching the answer.
	 */
	public static void initiatePurchaseRequest(String sku) {
		final BasePurchasingObserver to = observer;
		final PurchaseResponse response = paid
				? new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL, new Receipt(sku))
				: new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED, null);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				to.onPurchaseResponse(response);
			}
		});
	}

	/** Tests only: whether purchases from now on are answered as paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}
}
