/*
 * Robolectric tests of MGTick.showTicker. Each test writes ticker settings into the preferences
 * from MGSettingsTest.prefs, shows the ticker in a host activity, and then checks the views added
 * under the content root and the URL a click opens.
 */
package com.torlarix.android.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MGTickTest {

	private Activity activity;
	private ViewGroup content;

	@Before
	public void setUp() {
		activity = MGSettingsTest.loadedHost();
		content = activity.findViewById(android.R.id.content);
	}

	private TextView showTicker() {
		new MGTick(activity).showTicker(activity, activity);
		// The ticker is expected as the content root's second child, wrapping the TextView. Child
		// 0 was there before the call.
		return (TextView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void showTickerAddsTheStoredTextInItsColoursAndAClickOpensItsUrl() {
		MGSettingsTest.prefs(activity).edit().putString("MG2_TickerRepeatCount", "100").commit();

		TextView ticker = showTicker();

		// With a repeat count of "100", the stored current count is expected to be "0" after one
		// showing.
		assertEquals("0", MGSettingsTest.prefs(activity).getString("MG2_TickerCurrentCount", null));
		assertEquals("Tap here for more games!", ticker.getText().toString());
		assertEquals(Color.argb(255, 0, 0, 128), ((ColorDrawable) ticker.getBackground()).getColor());
		assertEquals(Color.argb(255, 255, 255, 0), ticker.getCurrentTextColor());
		ticker.performClick();
		assertEquals("http://www.example.com/moregames", MGSettingsTest.opened(activity));
	}

	@Test
	public void aCountOf0NeverShowsAndAUrlWithoutSchemeGetsHttp() {
		MGSettingsTest.prefs(activity).edit().putString("MG2_TickerRepeatCount", "0").commit();
		new MGTick(activity).showTicker(activity, activity);
		// Only the child present before the call remains, so a count of "0" added no ticker.
		assertEquals(1, content.getChildCount());

		MGSettingsTest.prefs(activity).edit().putString("MG2_TickerRepeatCount", "100").putString("MG2_TickerURL", "www.example.com/t").commit();
		showTicker().performClick();
		assertEquals("http://www.example.com/t", MGSettingsTest.opened(activity));
	}
}
