package com.game.cakemaker2.data;

/**
 * One game advert read from the ads plist: the image to show and the address it leads to.
 */
public class GameAds {

	/**
	 * Both fields stay null until the setters fill them.
	 */
	public String ImageUrl;
	public String DownloadUrl;

	public void SetImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void SetDownloadUrl(String downloadUrl) {
		DownloadUrl = downloadUrl;
	}
}
