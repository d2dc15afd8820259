/*
 * Holds the shared static screen-size class set by DeviceDisplayFinder.
 */
package com.tools.pier;

public  final class  DeviceDisplayTypes
{  

	public static ScreenTypes screenType = null;

	public static enum ScreenTypes 
	{ 
		SmallScreen, NormalScreen, LargeScreen, ExtraLargeScreen
	}

}
