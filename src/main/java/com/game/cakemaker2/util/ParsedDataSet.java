/*
 * Wraps a private, initially empty list of GameAds with no accessors.
 */
package com.game.cakemaker2.util;

import com.game.cakemaker2.data.GameAds;

import java.util.ArrayList;

public class ParsedDataSet {
	
	private ArrayList<GameAds> GameAdsList = new ArrayList<GameAds>();
	
}
