// A stand-in for the Google Play Billing Library's PurchasesUpdatedListener, not the real library:
// told the outcome of a purchase flow; purchases is null unless the response is OK.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

	void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
