/*
 * Robolectric tests of the start screen, each run through the real activity lifecycle. They check
 * the preferences and sound table written on first run, the scale ratio picked by screen height,
 * and the editor and fridge intents that carry the content height. They also cover the about panel
 * flip, the exit dialog and the volume keys, the clearing of the shared editor state on return,
 * and the saved remove-ads flag. hasPremium is static and lasts from one test to the next, so
 * resetStatics clears it after each test.
 */
package com.game.cakemaker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.DrawPicture;
import com.torlarix.android.cake2.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CakeMaker2ActivityTest {

	private static CakeMaker2Activity launch() {
		// setup() runs create, start, postCreate, resume and visible, so the layout is measured
		// before any view is read.
		return Robolectric.buildActivity(CakeMaker2Activity.class).setup().get();
	}

	private static DataRepository dataRepo() {
		// The cast assumes the running Application is DataRepository.
		return (DataRepository) RuntimeEnvironment.getApplication();
	}

	@After
	public void resetStatics() {
		// Without this reset, a test that unlocks premium would leave it unlocked for every later
		// test in the same run.
		CakeMaker2Activity.hasPremium = false;
	}

	@Test
	public void launchShowsTheStartScreenAndTickerAndWritesTheFirstRunPreferences() {
		Context app = RuntimeEnvironment.getApplication();
		// Seeded before launch so the start screen has ticker text to show; the repeat count is
		// stored as a string.
		app.getSharedPreferences("MGSETTINGS", 0).edit().putString("MG2_TickerRepeatCount", "100")
				.putString("MG2_TickerText", "More cakes!").commit();

		CakeMaker2Activity activity = launch();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.relative).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.moreGame3).getVisibility());
		// Robolectric's default screen is 470 high, which falls in the 1.1 band checked in
		// surfaceSizeSetsTheScaleByHeightBand.
		assertEquals(1.1f, dataRepo().scaleRatio, 0f);
		SharedPreferences info = app.getSharedPreferences("APP_INFO", 0);
		assertTrue(info.getBoolean("hasLoaded", false));
		assertEquals(1.0f, info.getFloat("version", 0f), 0f);
		// Ads37 is one of the per-advert preference files written on first run;
		// firstRunPreferencesAreWrittenOnce uses Ads0.
		assertTrue(app.getSharedPreferences("Ads37", 0).contains("downloadUrl"));
		// Ten entries, the same names that resumeSound loads.
		assertEquals(10, dataRepo().getSoundPoolMap().size());
		ArrayList<View> ticker = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(ticker, "More cakes!", View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view carries the seeded text, so the ticker is shown once and not repeated.
		assertEquals(1, ticker.size());
	}

	@Test
	public void startAndFridgeOpenTheirScreensWithTheContentHeight() {
		CakeMaker2Activity activity = launch();
		View content = activity.getWindow().findViewById(android.R.id.content);
		// Height of the content area; both intents must carry this same value as canvasHeight.
		int height = content.getBottom() - content.getTop();

		activity.findViewById(R.id.startGameButton).performClick();
		// getNextStartedActivity removes each intent it returns, so the two reads give the editor
		// intent and then the fridge intent, in click order.
		Intent editor = shadowOf(activity).getNextStartedActivity();
		activity.findViewById(R.id.FridgeInGamestart).performClick();
		Intent fridge = shadowOf(activity).getNextStartedActivity();

		assertEquals(FoodMaker.class.getName(), editor.getComponent().getClassName());
		assertEquals(height, editor.getIntExtra("canvasHeight", -1));
		// Rules out both sides being 0, where the equality would pass on a layout that was never
		// measured.
		assertTrue(height > 0);
		assertEquals(FridgeHandler.class.getName(), fridge.getComponent().getClassName());
		assertEquals(height, fridge.getIntExtra("canvasHeight", -1));
	}

	@Test
	public void closingTheStartScreenReleasesItsBillingConnection() {
		ActivityController<CakeMaker2Activity> controller = Robolectric.buildActivity(CakeMaker2Activity.class).setup();
		CakeMaker2Activity activity = controller.get();
		controller.pause().stop().destroy();

		// The activity itself shows up among the unbound connections, so its own connection is
		// released somewhere in pause, stop or destroy.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(activity));
	}

	@Test
	public void infoFlipsToTheDeveloperPanelAndATapOrBackFlipsBack() {
		CakeMaker2Activity activity = launch();
		View start = activity.findViewById(R.id.relative);
		View panel = activity.findViewById(R.id.devInfo);

		activity.findViewById(R.id.info).performClick();
		// The flip is a timed animation; letting the main looper run for 2 seconds lets it finish
		// and the visibility swap happen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, start.getVisibility());
		assertEquals(View.VISIBLE, panel.getVisibility());

		panel.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, start.getVisibility());
		assertEquals(View.GONE, panel.getVisibility());

		activity.findViewById(R.id.info).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Back while the panel is open flips back instead of asking to exit, which the null latest
		// dialog confirms.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, start.getVisibility());
		assertFalse(activity.inAbout);
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void moreGamesAsksTheAdServiceForMoreApps() {
		CakeMaker2Activity activity = launch();

		activity.findViewById(R.id.button1).performClick();

		// Only the static state string is checked, not any request that was sent.
		assertEquals("moreGamesButton", CakeMaker2Activity.state);
	}

	@Test
	public void backAsksBeforeExitingAndVolumeKeysSetTheVolume() {
		CakeMaker2Activity activity = launch();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5 means one step up gives 6 and one step down gives 5 again.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Menu is not handled here, so the call returns false.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, null));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Cancel only closes the dialog, so the activity keeps running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The click's work is posted to the main looper; idle runs it before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void returningToTheStartScreenClearsTheCakeBeingMade() {
		ActivityController<CakeMaker2Activity> controller = Robolectric.buildActivity(CakeMaker2Activity.class).setup();
		// Fills the shared static editor lists and background the way a finished cake would leave
		// them.
		DrawPicture.allPic.add(null);
		DrawPicture.allPicBack7.add(null);
		DrawPicture.allPicHistory.add(1);
		FoodMaker.backgroundID = 5;

		// Leaving the start screen and coming back to it, as after another screen, resets the cake
		// being made.
		controller.pause().stop().restart().start().resume();

		assertTrue(DrawPicture.allPic.isEmpty());
		assertTrue(DrawPicture.allPicBack7.isEmpty());
		assertTrue(DrawPicture.allPicHistory.isEmpty());
		assertEquals(0, FoodMaker.backgroundID);
	}

	@Test
	public void surfaceSizeSetsTheScaleByHeightBand() {
		// Pairs of height in dp and expected scale. At mdpi one dp is one pixel, so 300 gives 0.5,
		// 400 and 470 give 1.1, and 700 gives 1.3.
		float[][] bands = { { 300, 0.5f }, { 400, 1.1f }, { 470, 1.1f }, { 700, 1.3f } };
		for (float[] band : bands) {
			RuntimeEnvironment.setQualifiers("w320dp-h" + (int) band[0] + "dp-mdpi");
			launch();
			assertEquals("height " + band[0], band[1], dataRepo().scaleRatio, 0f);
		}
		// A ratio set beforehand survives a launch on a screen 1024 high.
		dataRepo().scaleRatio = 0.7f;
		RuntimeEnvironment.setQualifiers("w600dp-h1024dp-mdpi");
		launch();
		assertEquals(0.7f, dataRepo().scaleRatio, 0f);
	}

	@Test
	public void firstRunPreferencesAreWrittenOnce() {
		launch();
		Context app = RuntimeEnvironment.getApplication();
		// Overwrites one first-run value; the second launch must leave it as it is.
		app.getSharedPreferences("Ads0", 0).edit().putString("downloadUrl", "kept").commit();

		launch();

		assertEquals("kept", app.getSharedPreferences("Ads0", 0).getString("downloadUrl", null));
	}

	@Test
	public void aSavedRemoveAdsHidesTheButton() {
		// Only the saved flag is set here; resetStatics has left hasPremium false.
		RuntimeEnvironment.getApplication().getSharedPreferences("removeads", 0).edit().putBoolean("removeads", true).commit();

		CakeMaker2Activity activity = launch();

		assertEquals(View.GONE, activity.findViewById(R.id.moreGame3).getVisibility());
		assertTrue(CakeMaker2Activity.hasPremium);
		// Premium also sets FoodMaker's static sawAd to 100.
		assertEquals(100, FoodMaker.sawAd);
	}
}
