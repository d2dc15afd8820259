/*
 * Derives display facts from Android DisplayMetrics and a caller-given width and height, logs
 * them, and classifies the device. The constructor does all the work in one pass: it copies the
 * raw metrics, computes a rounded diagonal and density-scaled sizes, then picks a ScreenTypes band
 * from scaled density and the given resolution. That band is written to the static
 * DeviceDisplayTypes.screenType, so the most recently built instance sets the shared value.
 * Finally the band name and the snapped density are mapped to a PhoneDisplaySize.
 */
package com.tools.pier;

import android.util.DisplayMetrics;
import android.util.Log;

import com.tools.pier.DeviceDisplayTypes.ScreenTypes;

public class DeviceDisplayFinder {

	public float BitmapScale;
	public int screenRezWidth;
	public int screenRezHeight;

	public float Density;
	public int DensityDPI;
	public float ScaledDensity;
	/**
	 * Pixel count times densityDpi/160, rounded up: 480 pixels at 240 dpi give 720.
	 */
	public float RoundScaleWidth;
	public float RoundScaleHeight;
	/**
	 * The density band the classifier matched (0.75, 1, 1.33, 1.5 or 2.0). It stays 0 when scaled
	 * density falls in no band.
	 */
	public float ScaledDensitySet;
	public float XDPI;
	public float YDPI;

	public int WidthPixels;
	public int HeightPixels;
	/**
	 * Resource-density name for densityDpi, or null for any value outside the switch.
	 */
	public String DensitTypeName;

	public String TypeName;
	/**
	 * Ordinal of the matched ScreenTypes, or -1 when none matched.
	 */
	public int TypeInt;

	private ScreenTypes ScreenType;

	public PhoneDisplaySize phoneDisplaySize;

	/**
	 * Classification uses width and height as passed in, not the metrics' pixel sizes.
	 */
	public DeviceDisplayFinder(String TAG, DisplayMetrics displayMetrics, int width, int height) {
		this.screenRezWidth = width;
		this.screenRezHeight = height;

		this.BitmapScale = setScale(displayMetrics);

		this.Density = displayMetrics.density;
		this.DensityDPI = displayMetrics.densityDpi;
		this.HeightPixels = displayMetrics.heightPixels;
		this.WidthPixels = displayMetrics.widthPixels;
		this.ScaledDensity = displayMetrics.scaledDensity;
		this.XDPI = displayMetrics.xdpi;
		this.YDPI = displayMetrics.ydpi;

		this.RoundScaleWidth = (float) Math.ceil(displayMetrics.widthPixels * (displayMetrics.densityDpi / 160f));
		this.RoundScaleHeight = (float) Math.ceil(displayMetrics.heightPixels * (displayMetrics.densityDpi / 160f));

		switch (displayMetrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				DensitTypeName = "ldpi";
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				DensitTypeName = "mdpi";
				break;
			case DisplayMetrics.DENSITY_HIGH:
				DensitTypeName = "hdpi";
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				DensitTypeName = "xhdpi";
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				DensitTypeName = "xxhdpi";
				break;
			case DisplayMetrics.DENSITY_TV:
				DensitTypeName = "tvdpi";
				break;
			default:
				break;
		}

		Log.i(TAG, "DeviceDisplayFinder screenRezWidth " + this.screenRezWidth);
		Log.i(TAG, "DeviceDisplayFinder screenRezHight " + this.screenRezHeight);

		Log.i(TAG, "DeviceDisplayFinder Density " + this.Density);
		Log.i(TAG, "DeviceDisplayFinder DensityDPI " + this.DensityDPI);
		Log.i(TAG, "DeviceDisplayFinder ScaledDensity " + this.ScaledDensity);
		Log.i(TAG, "DeviceDisplayFinder XDPI " + this.XDPI);
		Log.i(TAG, "DeviceDisplayFinder YDPI " + this.YDPI);
		Log.i(TAG, "DeviceDisplayFinder DensitTypeName " + this.DensitTypeName);
		Log.i(TAG, "DeviceDisplayFinder YDPI " + this.YDPI);
		Log.i(TAG, "DeviceDisplayFinder RoundScaleWidth " + this.RoundScaleWidth);
		Log.i(TAG, "DeviceDisplayFinder RoundScaleWidth " + this.RoundScaleHeight);
		Log.i(TAG, "DeviceDisplayFinder Bitmap Scale " + this.BitmapScale);

		// Classify the screen by scaled density and resolution
		DeviceDisplayTypes.screenType = null;
		// The reset above means a band left by an earlier instance cannot survive. Scaled density
		// includes the user's font scale, and the bands have gaps (below 0.75, 0.9 to 1.0, 1.32 to
		// 1.33, 1.4 to 1.5, 1.9 to 2.0, and 4 and up). A value in a gap sets no type and leaves
		// ScaledDensitySet at 0.
		if (ScaledDensity >= 0.75 && ScaledDensity < 0.9F) {
			if (this.screenRezHeight <= 400) {
				DeviceDisplayTypes.screenType = ScreenTypes.SmallScreen;
			} else if (this.screenRezHeight >= 432 && this.screenRezHeight < 800) {
				DeviceDisplayTypes.screenType = ScreenTypes.NormalScreen;
			} else if (this.screenRezHeight <= 800) {
				DeviceDisplayTypes.screenType = ScreenTypes.LargeScreen;
			} else if (this.screenRezWidth > 480) {
				DeviceDisplayTypes.screenType = ScreenTypes.ExtraLargeScreen;
			}
			ScaledDensitySet = (float) 0.75;
		}
		else if (ScaledDensity >= 1.0F && ScaledDensity < 1.32F) {
			if (this.screenRezWidth <= 320) {
				DeviceDisplayTypes.screenType = ScreenTypes.SmallScreen;
			} else if (this.screenRezHeight >= 480 && this.screenRezHeight < 800) {
				DeviceDisplayTypes.screenType = ScreenTypes.NormalScreen;
			} else if (this.screenRezWidth <= 600 && this.screenRezHeight >= 800) {
				DeviceDisplayTypes.screenType = ScreenTypes.LargeScreen;
			} else if (this.screenRezWidth > 601 && this.screenRezHeight >= 800) {
				DeviceDisplayTypes.screenType = ScreenTypes.ExtraLargeScreen;
			}
			ScaledDensitySet = (float) 1;
		}
		else if (ScaledDensity >= 1.33F && ScaledDensity < 1.4F) {
			if (this.screenRezWidth <= 320) {
				DeviceDisplayTypes.screenType = ScreenTypes.SmallScreen;
			} else if (this.screenRezHeight <= 480) {
				DeviceDisplayTypes.screenType = ScreenTypes.NormalScreen;
			} else if (this.screenRezHeight <= 800) {
				DeviceDisplayTypes.screenType = ScreenTypes.LargeScreen;
			} else if (this.screenRezWidth >= 600) {
				DeviceDisplayTypes.screenType = ScreenTypes.ExtraLargeScreen;
			}
			ScaledDensitySet = (float) 1.33;
		}
		else if (ScaledDensity >= 1.5F && ScaledDensity < 1.9F) {
			// Heights up to 640 count as small before width is checked. For example, height 800
			// with width 480 fails the width test and lands in NormalScreen.
			if (this.screenRezHeight <= 640) {
				DeviceDisplayTypes.screenType = ScreenTypes.SmallScreen;
			} else if (this.screenRezHeight > 480 && this.screenRezWidth > 480) {
				// Together the two tests only require a height of at least 1100. Height 1000 with
				// width 600 matches neither inner branch, so screenType stays null.
				if (this.screenRezHeight >= 800 && this.screenRezHeight >= 1100) {
					DeviceDisplayTypes.screenType = ScreenTypes.LargeScreen;
				} else if (this.screenRezWidth >= 1500) {
					DeviceDisplayTypes.screenType = ScreenTypes.ExtraLargeScreen;
				}
			} else {
				DeviceDisplayTypes.screenType = ScreenTypes.NormalScreen;
			}
			ScaledDensitySet = (float) 1.5;
		}
		else if (ScaledDensity >= 2.0F && ScaledDensity < 4.0F) {
			// Height 1920 at scaled density 3.0 skips the first two tests and becomes LargeScreen.
			// Only heights from 901 to 1099 reach the width test.
			if (this.screenRezHeight <= 800) {
				DeviceDisplayTypes.screenType = ScreenTypes.SmallScreen;
			} else if (this.screenRezHeight <= 900) {
				DeviceDisplayTypes.screenType = ScreenTypes.NormalScreen;
			} else if ((this.screenRezHeight > 800 && this.screenRezHeight >= 1100)) {
				DeviceDisplayTypes.screenType = ScreenTypes.LargeScreen;
			} else if (this.screenRezWidth >= 2000) {
				DeviceDisplayTypes.screenType = ScreenTypes.ExtraLargeScreen;
			}
			ScaledDensitySet = (float) 2.0;
		}

		// Fallback names the type NormalScreen, but TypeInt -1 sets it apart from a matched
		// NormalScreen, whose ordinal is 1.
		if (DeviceDisplayTypes.screenType == null) {
			Log.i(TAG, "DeviceDisplayFinder TypeName error you need to check this");
			TypeName = "NormalScreen";
			TypeInt = -1;
		} else {
			TypeName = DeviceDisplayTypes.screenType.toString();
			TypeInt = DeviceDisplayTypes.screenType.ordinal();
		}

		Log.i(TAG, "DeviceDisplayFinder TypeName " + TypeName);
		Log.i(TAG, "DeviceDisplayFinder TypeInt " + TypeInt);

		// The first matching density and name pair wins; density 1.5 with LargeScreen gives
		// ExtraLargeScreen. Any pair not listed ends in NormalScreen with a log line. This covers
		// a zero ScaledDensitySet, density 2.0 with SmallScreen or NormalScreen, and density 1.5
		// with SmallScreen, NormalScreen or the unmatched fallback.
		if ((ScaledDensitySet == 0.75F && TypeName == "LargeScreen") || (ScaledDensitySet == 0.75F && TypeName == "ExtraLargeScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.LargeScreen;
		} else if ((ScaledDensitySet == 1 && TypeName == "LargeScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.LargeScreen;
		} else if ((ScaledDensitySet == 1 && TypeName == "ExtraLargeScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.ExtraLargeScreen;
		} else if ((ScaledDensitySet == 2 && TypeName == "LargeScreen") || (ScaledDensitySet == 2 && TypeName == "ExtraLargeScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.SuperLargeScreen;
		} else if ((ScaledDensitySet == 0.75F && TypeName == "SmallScreen") || (ScaledDensitySet == 0.75F && TypeName == "NormalScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.SuperSmallScreen;
		} else if ((ScaledDensitySet == 1 && TypeName == "SmallScreen") || (ScaledDensitySet == 1 && TypeName == "NormalScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.SmallScreen;
		} else if ((ScaledDensitySet == 1.33F && TypeName == "SmallScreen") || (ScaledDensitySet == 1.33F && TypeName == "NormalScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.NormalScreen;
		} else if ((ScaledDensitySet == 1.33F && TypeName == "LargeScreen") || (ScaledDensitySet == 1.33F && TypeName == "ExtraLargeScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.LargeScreen;
		} else if ((ScaledDensitySet == 1.50F && TypeName == "LargeScreen") || (ScaledDensitySet == 1.50F && TypeName == "ExtraLargeScreen")) {
			this.phoneDisplaySize = PhoneDisplaySize.ExtraLargeScreen;
		} else {
			this.phoneDisplaySize = PhoneDisplaySize.NormalScreen;
			Log.i(TAG, "DeviceDisplayFinder phoneDisplaySize error you need to check this");
		}

		Log.i(TAG, "DeviceDisplayFinder \tphoneDisplaySize " + phoneDisplaySize);
		Log.i(TAG, "DeviceDisplayFinder \tScaledDensitySet " + ScaledDensitySet);

	}

	// Screen diagonal in inches, rounded to a whole number
	public float setScale(DisplayMetrics dm) {

		// Physical size per axis is pixels over dpi. 720/320 and 1280/320 give 2.25 and 4 inches,
		// a diagonal near 4.59, returned as 5. Math.round already yields a whole number, so floor
		// changes nothing.
		float x = dm.widthPixels / dm.xdpi;
		float y = dm.heightPixels / dm.ydpi;
		double val = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		return (float) Math.floor(Math.round(val));

	}

	public static enum PhoneDisplaySize
	{
		SuperSmallScreen,
		SmallScreen,
		NormalScreen,
		LargeScreen,
		TVScreen,
		ExtraLargeScreen,
		SuperLargeScreen
	}

}
