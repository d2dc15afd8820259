package com.game.cakemaker2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import java.util.List;

/**
 * Store screen opened by the remove-ads button outside the Amazon store. It asks Google Play
 * billing to buy DataRepository.Sku. A purchase sets premium and returns to the start screen, whose
 * onStart/onResume save "removeads" and hide the button. A purchase not made just returns; when
 * billing cannot be had, a dialog says so and its OK returns.
 */
public class StoreManager extends Activity implements PurchasesUpdatedListener {

	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

	private BillingClient billingClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This activity is the listener, so onPurchasesUpdated receives the result of the flow
		// launched below.
		billingClient = BillingClient.newBuilder(this).setListener(this).build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(int responseCode) {
				// The flow starts only when setup answers OK. Any other code shows the
				// not-supported dialog instead.
				if (responseCode == BillingClient.BillingResponse.OK) {
					billingClient.launchBillingFlow(StoreManager.this,
							BillingFlowParams.newBuilder().setSku(DataRepository.Sku).build());
				} else {
					showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				// A lost connection shows the cannot-connect dialog, and its OK closes the screen.
				showDialog(DIALOG_CANNOT_CONNECT_ID);
			}
		});
	}

	@Override
	public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
		Log.v("moto", "StoreManager purchase response " + responseCode);
		if (responseCode == BillingClient.BillingResponse.OK) {
			// The list is read only on an OK answer. Any purchase whose SKU matches Sku unlocks
			// premium, and other items are ignored.
			for (Purchase purchase : purchases) {
				if (DataRepository.Sku.equals(purchase.getSku())) {
					CakeMaker2Activity.Unlock(true);
				}
			}
		}
		// Back to the start screen, bought or not.
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than DIALOG_CANNOT_CONNECT_ID gets the not-supported dialog.
		if (id == DIALOG_CANNOT_CONNECT_ID) {
			return createDialog(R.string.cannot_connect_title, R.string.cannot_connect_message);
		}
		return createDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
	}

	private Dialog createDialog(int titleId, int messageId) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled, so its OK, which finishes the screen, is the only way to
		// leave it.
		dialog.setTitle(titleId)
		.setMessage(messageId)
		.setCancelable(false)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				StoreManager.this.finish();
			}
		});

		return dialog.create();
	}
}
