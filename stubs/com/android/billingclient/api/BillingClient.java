// A stand-in for the Google Play Billing Library's BillingClient, not the real library. There is
// no Play store here: setup answers BILLING_UNAVAILABLE and a purchase flow answers USER_CANCELED
// (nothing bought) unless a test calls setPaid(true). Answers are posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class BillingClient {

	public interface BillingResponse {
		int OK = 0;
		int USER_CANCELED = 1;
		int BILLING_UNAVAILABLE = 3;
	}

	private static boolean paid = false;

	private final PurchasesUpdatedListener listener;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(final BillingClientStateListener stateListener) {
		final int response = paid ? BillingResponse.OK : BillingResponse.BILLING_UNAVAILABLE;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				stateListener.onBillingSetupFinished(response);
			}
		});
	}

	public void launchBillingFlow(Activity activity, final BillingFlowParams params) {
		final boolean bought = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (bought) {
					listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(params.getSku())));
				} else {
					listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
				}
			}
		});
	}

	/** Tests only: whether billing from now on is available and a purchase flow buys the item. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static final class Builder {

		private PurchasesUpdatedListener listener;

		private Builder() {
		}

		public Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
			listener = purchasesUpdatedListener;
			return this;
		}

		public BillingClient build() {
			// A missing listener is kept as null here, unlike the Play Billing Library, whose
			// build() throws.
			return new BillingClient(listener);
		}
	}
}
