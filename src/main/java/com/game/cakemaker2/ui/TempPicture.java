package com.game.cakemaker2.ui;

import android.graphics.Bitmap;

// last drawn pan image and its position
public final class TempPicture {

	/**
	 * Written by ViewForFoodHandler.firstDraw from the bottom pan layer; stays at the last value
	 * until the next firstDraw.
	 */
	public static int coordX;
	public static int coordY;
	public static Bitmap tempPan;
}
