/*
 * Shows the MGSplash overlay on an activity prepared by MGSettingsTest.loadedHost, so the
 * preferences and images are already stored. Each test sets the splash preferences and calls
 * showSplash, then inspects the content view. The first test covers the overlay's buttons and the
 * second covers a count of 0 and unusual image and URL values. The overlay is a second child of
 * android.R.id.content, and its cancel button removes it.
 */
package com.torlarix.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MGSplashTest {

	private Activity activity;
	private ViewGroup content;

	@Before
	public void setUp() {
		activity = MGSettingsTest.loadedHost();
		// The overlay is added to this frame, next to the content view that loadedHost set.
		content = activity.findViewById(android.R.id.content);
	}

	@Test
	public void showSplashAddsTheOverlayWhoseButtonsOpenTheUrlAndCancelRemovesIt() {
		// A splash count of 100 lets the splash show on this call.
		MGSettingsTest.prefs(activity).edit().putString("MG2_SplashCount", "100").commit();

		new MGSplash(activity).showSplash(activity, activity);

		// Showing the splash resets the current count to 0.
		assertEquals("0", MGSettingsTest.prefs(activity).getString("MG2_SplashCurrentCount", null));
		assertEquals(2, content.getChildCount());
		ViewGroup overlay = (ViewGroup) content.getChildAt(1);
		ImageButton image = overlay.findViewById(1801);
		// The background bitmap must be the stored splash image loaded at a width of 160.
		assertEquals(160, ((BitmapDrawable) image.getBackground()).getBitmap().getWidth());
		image.performClick();
		assertEquals("http://www.example.com/moregames/splash", MGSettingsTest.opened(activity));
		// The overlay's second child opens the same URL as the image, and its third child removes
		// the overlay.
		overlay.getChildAt(1).performClick();
		assertEquals("http://www.example.com/moregames/splash", MGSettingsTest.opened(activity));
		overlay.getChildAt(2).performClick();
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void aCountOf0NeverShowsAndAUrlWithSchemeOrAnImageOutsideItsDirStaysAsItIs() throws Exception {
		MGSettingsTest.prefs(activity).edit().putString("MG2_SplashCount", "0").commit();
		// A count of 0 never shows the splash and leaves the current count at 51, as loadAssets
		// set it.
		new MGSplash(activity).showSplash(activity, activity);
		assertEquals(1, content.getChildCount());
		assertEquals("51", MGSettingsTest.prefs(activity).getString("MG2_SplashCurrentCount", null));

		File dir = activity.getDir("MoreGames", Activity.MODE_PRIVATE);
		FileInputStream in = new FileInputStream(new File(dir, "splash_pumpkin.png"));
		// The splash image is copied to the parent of the MoreGames dir, so ../outside.png names a
		// file that exists.
		FileOutputStream out = new FileOutputStream(new File(dir.getParentFile(), "outside.png"));
		out.write(in.readAllBytes());
		out.close();
		in.close();
		MGSettingsTest.prefs(activity).edit().putString("MG2_SplashCount", "100").putString("MG2_buttonImage", "../outside.png")
				.putString("MG2_buttonURL", "https://www.example.com/s").commit();
		new MGSplash(activity).showSplash(activity, activity);
		ImageButton image = content.findViewById(1801);
		// An image path leading out of the dir is not loaded, so the button has no background.
		assertNull(image.getBackground());
		image.performClick();
		// A URL that already has a scheme is opened unchanged.
		assertEquals("https://www.example.com/s", MGSettingsTest.opened(activity));
	}
}
