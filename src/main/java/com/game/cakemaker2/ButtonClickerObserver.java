package com.game.cakemaker2;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.torlarix.android.cake2.R;

/**
 * Amazon purchase observer of the start screen. The user id goes to the activity, and a successful
 * purchase of the remove-ads item unlocks premium: update() hides the button and saves "removeads".
 * Any other answer leaves it locked.
 */
public class ButtonClickerObserver extends BasePurchasingObserver {

	private final CakeMaker2Activity baseActivity;

	public ButtonClickerObserver(CakeMaker2Activity activity) {
		super(activity);
		this.baseActivity = activity;
	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse response) {
		baseActivity.setCurrentUser(response.getUserId());
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse response) {
		// The status is tested first, so the receipt is read only for a successful answer. A
		// failed or invalid answer, or one for another item, leaves premium locked.
		if (response.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL
				&& baseActivity.getResources().getString(R.string.removeads_sku).equals(response.getReceipt().getSku())) {
			CakeMaker2Activity.Unlock(true);
			baseActivity.setUnlock(true);
			// update() runs last, after both the static and the activity flags are set.
			baseActivity.update();
		}
	}
}
