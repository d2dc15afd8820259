/*
 * Builds DeviceDisplayFinder from hand-set DisplayMetrics and checks the classification it
 * reports: TypeName, phoneDisplaySize, TypeInt and the density name. The finder relies on the
 * static DeviceDisplayTypes.screenType, so find clears it before each build. Otherwise one result
 * could carry into the next.
 */
package com.tools.pier;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;

import com.tools.pier.DeviceDisplayFinder.PhoneDisplaySize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceDisplayFinderTest {

	private static DeviceDisplayFinder find(float density, int dpi, int width, int height) {
		DeviceDisplayTypes.screenType = null;
		DisplayMetrics dm = new DisplayMetrics();
		dm.density = density;
		dm.scaledDensity = density;
		dm.densityDpi = dpi;
		dm.widthPixels = width;
		dm.heightPixels = height;
		dm.xdpi = dpi;
		dm.ydpi = dpi;
		// The width and height go in both through the metrics and as separate arguments.
		return new DeviceDisplayFinder("test", dm, width, height);
	}

	private static void assertScreen(String type, PhoneDisplaySize size, DeviceDisplayFinder finder) {
		assertEquals(type, finder.TypeName);
		assertEquals(size, finder.phoneDisplaySize);
	}

	@Test
	public void eachDensityBandClassifiesTheScreen() {
		assertScreen("SmallScreen", PhoneDisplaySize.SuperSmallScreen, find(0.75f, 120, 240, 320));
		assertScreen("LargeScreen", PhoneDisplaySize.LargeScreen, find(1.0f, 160, 600, 1024));
		assertScreen("ExtraLargeScreen", PhoneDisplaySize.ExtraLargeScreen, find(1.0f, 160, 800, 1280));
		// At mdpi, 480x640 gets the type name NormalScreen but the size SmallScreen: the two come
		// from separate checks.
		assertScreen("NormalScreen", PhoneDisplaySize.SmallScreen, find(1.0f, 160, 480, 640));
		assertScreen("NormalScreen", PhoneDisplaySize.NormalScreen, find(1.33f, 213, 480, 480));
		// With the same 800x1280 pixels as the mdpi case above, hdpi gives the type LargeScreen
		// instead of ExtraLargeScreen, yet keeps the size ExtraLargeScreen.
		assertScreen("LargeScreen", PhoneDisplaySize.ExtraLargeScreen, find(1.5f, 240, 800, 1280));
		assertScreen("LargeScreen", PhoneDisplaySize.SuperLargeScreen, find(2.0f, 320, 720, 1280));
		assertEquals("xhdpi", find(2.0f, 320, 720, 1280).DensitTypeName);
	}

	@Test
	public void aScreenNoBandMatchesIsReportedAsNormal() {
		// A density of 1.45 paired with 240 dpi matches no band, so TypeInt stays -1 while the
		// names fall back to normal.
		DeviceDisplayFinder finder = find(1.45f, 240, 480, 800);

		assertEquals(-1, finder.TypeInt);
		assertScreen("NormalScreen", PhoneDisplaySize.NormalScreen, finder);
	}
}
