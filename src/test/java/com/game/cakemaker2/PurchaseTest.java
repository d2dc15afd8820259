/*
 * Tests the remove-ads button for both store types, with static paid flags on the billing classes
 * deciding whether a purchase succeeds. A success saves the removeads preference and hides the
 * button once the start screen is shown again. Static state set by a test is put back after it, so
 * the next test starts unpaid on the Android store.
 */
package com.game.cakemaker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.android.billingclient.api.BillingClient;
import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	/**
	 * Static fields outlive a single test, so all four are reset here.
	 */
	@After
	public void restore() {
		DataRepository.Api = DataRepository.StoreType.Android;
		CakeMaker2Activity.hasPremium = false;
		BillingClient.setPaid(false);
		PurchasingManager.setPaid(false);
	}

	private static boolean removeAdsSaved(Activity activity) {
		return activity.getSharedPreferences("removeads", 0).getBoolean("removeads", false);
	}

	/** Clicks remove ads on the Android store's start screen and runs the StoreManager it opens. */
	private static StoreManager buyInStore(ActivityController<CakeMaker2Activity> start) {
		// moreGame3 is the remove-ads button, and on the Android store pressing it starts
		// StoreManager.
		start.get().findViewById(R.id.moreGame3).performClick();
		Intent intent = shadowOf(start.get()).getNextStartedActivity();
		assertEquals(StoreManager.class.getName(), intent.getComponent().getClassName());
		// Pausing and stopping the start screen matches leaving it, which makes the later
		// restart() a valid lifecycle step.
		start.pause().stop();
		return Robolectric.buildActivity(StoreManager.class, intent).setup().get();
	}

	@Test
	public void unpaidStoreSaysBillingIsNotSupportedAndLeavesAdsOn() {
		ActivityController<CakeMaker2Activity> start = Robolectric.buildActivity(CakeMaker2Activity.class).setup();
		StoreManager store = buyInStore(start);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(store.getString(R.string.billing_not_supported_title), shadowOf(dialog).getTitle());
		assertEquals(store.getString(R.string.billing_not_supported_message), shadowOf(dialog).getMessage());
		// The dialog's positive button is what finishes the store.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(store.isFinishing());

		// Replays the return to the start screen, where the result of the purchase is read.
		start.restart().start().resume();
		assertFalse(CakeMaker2Activity.hasPremium);
		assertFalse(removeAdsSaved(start.get()));
		assertEquals(View.VISIBLE, start.get().findViewById(R.id.moreGame3).getVisibility());
	}

	@Test
	public void paidStoreReturnsToTheStartScreenWhichSavesRemoveAdsAndHidesTheButton() {
		// Set before the start screen is built, so the store sees a paid client from the start.
		BillingClient.setPaid(true);
		ActivityController<CakeMaker2Activity> start = Robolectric.buildActivity(CakeMaker2Activity.class).setup();
		StoreManager store = buyInStore(start);
		assertTrue(store.isFinishing());

		start.restart().start().resume();
		assertTrue(removeAdsSaved(start.get()));
		assertEquals(View.GONE, start.get().findViewById(R.id.moreGame3).getVisibility());
	}

	@Test
	public void amazonPurchaseUnlocksOnlyWhenPaidAndTheUserIdReachesTheStartScreen() {
		DataRepository.Api = DataRepository.StoreType.Amazon;
		CakeMaker2Activity start = Robolectric.buildActivity(CakeMaker2Activity.class).setup().get();
		View removeAds = start.findViewById(R.id.moreGame3);
		// Under the Amazon store the start screen reports the user id "local-user".
		assertEquals("local-user", start.getCurrentUser());

		removeAds.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(removeAdsSaved(start));
		assertEquals(View.VISIBLE, removeAds.getVisibility());
		// An Amazon purchase stays on the start screen: no StoreManager is started.
		assertTrue(shadowOf(start).getNextStartedActivity() == null);

		// With the flag paid, a second press must save removeads and hide the button without
		// leaving the screen.
		PurchasingManager.setPaid(true);
		removeAds.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(removeAdsSaved(start));
		assertEquals(View.GONE, removeAds.getVisibility());
	}
}
