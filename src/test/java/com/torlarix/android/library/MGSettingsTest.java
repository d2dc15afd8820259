/*
 * Tests MGSettings end to end. syncSettings copies bundled plists and images into the private
 * MoreGames dir. loadAssets reads the stored plists into the MGSETTINGS preferences, counts its
 * calls, badges the more-games button and fetches missing images over http. Other tests cover the
 * unlock flags. setUp routes every http URL in the JVM to a handler that records it and then
 * fails, or answers 404 while answering is set. loadedHost, opened and prefs are static so
 * MGSplashTest can reuse them.
 */
package com.torlarix.android.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MGSettingsTest {

	/**
	 * The drawables syncSettings copies, each stored in the dir as its name plus .png.
	 */
	static final String[] IMAGES = { "mg3_iceemaker", "mg3_cake2", "mg3_hotdog", "mg3_nachos", "mg3_sandcastle", "mg3_pizza",
			"mg3_pumpkin", "mg3_sundae", "mg3_snowman", "mg3_xmastree", "facebook", "twitter", "youtube",
			"default_splash_image", "splash_pumpkin" };

	// the http URLs the code opened; none reaches a server, each open fails as an unreachable one,
	// or while answering is set is answered 404, as by a server without the file
	static final ArrayList<String> fetched = new ArrayList<String>();
	// the methods of the answered requests, as the platform sends them
	static final ArrayList<String> methods = new ArrayList<String>();
	/**
	 * URL.setURLStreamHandlerFactory may be called only once per JVM, so this static flag keeps
	 * later tests from installing the factory again.
	 */
	static boolean catching;
	static boolean answering;

	private Activity activity;
	private File dir;

	// An activity whose content holds the more-games button (id 7), with the bundled plists synced
	// and loaded as the game does it.
	static Activity loadedHost() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout layout = new RelativeLayout(activity);
		Button more = new Button(activity);
		// The tests find the button by id 7, and the badge that loadAssets adds is checked for
		// being aligned to it.
		more.setId(7);
		layout.addView(more);
		activity.setContentView(layout);
		// The sync must come first: loadAssets reads the plists that syncSettings stores.
		MGSettings.syncSettings(activity, more);
		MGSettings.loadAssets(activity, more);
		return activity;
	}

	// The URL of the view intent the activity started last.
	static String opened(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns and gives null when none is left,
		// so a missing intent fails here with a NullPointerException.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("MGSETTINGS", Context.MODE_PRIVATE);
	}

	@Before
	public void setUp() {
		if (!catching) {
			catching = true;
			// Returning null for other protocols leaves them to the JVM's default handlers, so
			// only http is intercepted.
			URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					// The URL is recorded before any failure, so the fetch list also shows
					// requests that did not succeed.
					fetched.add(u.toString());
					if (!answering) {
						throw new IOException("unreachable");
					}
					return new HttpURLConnection(u) {
						@Override
						public void connect() {
							// the platform's HTTP stack sends a GET that enables output as a POST
							methods.add(getDoOutput() && method.equals("GET") ? "POST" : method);
						}

						@Override
						public InputStream getInputStream() throws IOException {
							// HttpURLConnection reports a 404 by throwing FileNotFoundException
							// from getInputStream, which is what this answer reproduces.
							throw new FileNotFoundException(url.toString());
						}

						@Override
						public void disconnect() {
						}

						@Override
						public boolean usingProxy() {
							return false;
						}
					};
				}
			});
		}
		fetched.clear();
		methods.clear();
		// answering and both lists are static, so they are reset for each test; the factory itself
		// stays installed.
		answering = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// getDir creates the MoreGames dir if it is missing; the helpers below read and write
		// files in it.
		dir = activity.getDir("MoreGames", Context.MODE_PRIVATE);
	}

	private static byte[] bytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		in.close();
		return out.toByteArray();
	}

	private byte[] bundled(int id) throws IOException {
		return bytes(activity.getResources().openRawResource(id));
	}

	private byte[] stored(String name) throws IOException {
		return bytes(new FileInputStream(new File(dir, name)));
	}

	private void store(String name, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(dir, name));
		out.write(text.getBytes());
		out.close();
	}

	@Test
	public void syncSettingsCopiesTheBundledPlistsAndImages() throws Exception {
		MGSettings.syncSettings(activity, null);

		assertArrayEquals(bundled(R.raw.mg3), stored("MG3.plist"));
		assertArrayEquals(bundled(R.raw.appcontrol), stored("appcontrol.plist"));
		for (String image : IMAGES) {
			// The drawable is found by its name, and that name is the failure message when the
			// bytes differ.
			assertArrayEquals(image, bundled(activity.getResources().getIdentifier(image, "drawable", activity.getPackageName())), stored(image + ".png"));
		}
	}

	@Test
	public void syncSettingsRestoresAPlistShorterThan20ButKeepsALongerOneAndStoredImages() throws Exception {
		// The stored MG3 plist is 16 characters long and gets replaced; the 22-character
		// appcontrol plist and the stored image stay as they are.
		store("MG3.plist", "<plist>\n</plist>");
		store("appcontrol.plist", "<plist><dict/></plist>");
		store("mg3_pizza.png", "stored");

		MGSettings.syncSettings(activity, null);

		assertArrayEquals(bundled(R.raw.mg3), stored("MG3.plist"));
		assertEquals("<plist><dict/></plist>", new String(stored("appcontrol.plist")));
		assertEquals("stored", new String(stored("mg3_pizza.png")));
	}

	@Test
	public void loadAssetsStoresTheSettingsCountsTheCallsAndBadgesTheButton() {
		Activity host = loadedHost();

		SharedPreferences prefs = prefs(host);
		assertEquals("2", prefs.getString("MG2_Version", null));
		assertEquals("Tap here for more games!", prefs.getString("MG2_TickerText", null));
		assertEquals("http://www.example.com/moregames", prefs.getString("MG2_TickerURL", null));
		assertEquals("0.5", prefs.getString("MG2_BackB", null));
		assertEquals("1", prefs.getString("MG2_BackA", null));
		assertEquals("0", prefs.getString("MG2_TickerB", null));
		assertEquals("50", prefs.getString("MG2_SplashCount", null));
		assertEquals("splash_pumpkin.png", prefs.getString("MG2_buttonImage", null));
		assertEquals("www.example.com/moregames/splash", prefs.getString("MG2_buttonURL", null));
		// Both current counts are 51 after the one load in loadedHost, and each further loadAssets
		// call raises them by one (52 in the next test).
		assertEquals("51", prefs.getString("MG2_TickerCurrentCount", null));
		assertEquals("51", prefs.getString("MG2_SplashCurrentCount", null));
		assertEquals("2", prefs.getString("MG3_Version", null));
		View more = host.findViewById(7);
		RelativeLayout layout = (RelativeLayout) more.getParent();
		// The badge with id 9001 sits next to the button in its parent, and its rules anchor its
		// top and right edges to the button.
		assertEquals(2, layout.getChildCount());
		int[] rules = ((RelativeLayout.LayoutParams) layout.findViewById(9001).getLayoutParams()).getRules();
		assertEquals(7, rules[RelativeLayout.ALIGN_TOP]);
		assertEquals(7, rules[RelativeLayout.ALIGN_RIGHT]);
		// No fetch happens because the sync has already stored every image.
		assertTrue(fetched.isEmpty());
	}

	@Test
	public void aNewerSavedVersionKeepsItsSettingsAndASeenListGetsNoNewBadge() {
		Activity host = loadedHost();
		View more = host.findViewById(7);
		// A saved MG2 version of 3 is newer than the bundled 2, so loadAssets keeps the saved
		// ticker text instead of the plist's value.
		prefs(host).edit().putString("MG2_Version", "3").putString("MG2_TickerText", "saved").commit();

		MGSettings.loadAssets(host, more);

		SharedPreferences prefs = prefs(host);
		assertEquals("3", prefs.getString("MG2_Version", null));
		assertEquals("saved", prefs.getString("MG2_TickerText", null));
		assertEquals("52", prefs.getString("MG2_TickerCurrentCount", null));
		assertEquals("52", prefs.getString("MG2_SplashCurrentCount", null));
		// The parent still holds only the button and one badge: no second badge is added.
		assertEquals(2, ((RelativeLayout) more.getParent()).getChildCount());
	}

	@Test
	public void loadAssetsFetchesOnlyMissingImagesInItsDirAndFallsBackToTheDefaultSplash() throws Exception {
		MGSettings.syncSettings(activity, null);
		String game = "<dict><key>GameImage</key><string>%s</string></dict>";
		// The plist names three images. The one with ../ lies outside the dir and is not fetched;
		// mg3_hotdog.png is present; only the deleted mg3_pizza.png is requested. The missing
		// splash image is requested from a different path.
		store("MG3.plist", "<plist><dict><key>VersionNum</key><string>1</string><key>Games</key><array>"
				+ String.format(game, "../outside.png") + String.format(game, "mg3_pizza.png") + String.format(game, "mg3_hotdog.png")
				+ "</array></dict></plist>");
		new File(dir, "mg3_pizza.png").delete();
		new File(dir, "splash_pumpkin.png").delete();

		MGSettings.loadAssets(activity, null);

		assertEquals(Arrays.asList("http://moregames.example/files/studio/mg3/mg3_pizza.png",
				"http://moregames.example/files/cake2/mg2/splash_pumpkin.png"), fetched);
		// Both fetches fail, so the game image stays missing while the splash image is replaced by
		// a copy of default_splash_image.
		assertFalse(new File(dir, "mg3_pizza.png").exists());
		assertArrayEquals(bundled(R.drawable.default_splash_image), stored("splash_pumpkin.png"));
	}

	@Test
	public void anErrorAnswerToAGetLeavesNoImageAndTheSplashFallsBack() throws Exception {
		Activity host = loadedHost();
		new File(dir, "mg3_pizza.png").delete();
		new File(dir, "splash_pumpkin.png").delete();
		answering = true;

		MGSettings.loadAssets(host, host.findViewById(7));

		// Both requests are sent as GET, so the handler saw no output enabled on either of them.
		assertEquals(Arrays.asList("GET", "GET"), methods);
		assertFalse(new File(dir, "mg3_pizza.png").exists());
		assertArrayEquals(bundled(R.drawable.default_splash_image), stored("splash_pumpkin.png"));
	}

	@Test
	public void loadAssetsWithoutItsPlistsStoresNothing() throws Exception {
		// Without a sync no plist exists. Even once MG3.plist is stored, appcontrol.plist is still
		// missing, and nothing is written to the preferences.
		MGSettings.loadAssets(activity, null);
		store("MG3.plist", new String(bundled(R.raw.mg3)));
		MGSettings.loadAssets(activity, null);

		assertFalse(prefs(activity).contains("MG2_Version"));
	}

	@Test
	public void aProductUnlocksItselfAndThePremiumContent() {
		// The activity starts with fresh preferences, so nothing is unlocked.
		assertFalse(MGSettings.isContentUnlocked(activity));
		assertFalse(MGSettings.isProductUnlocked(activity, "removeads"));

		// Unlocking a single product also unlocks the content flag, but only that product.
		MGSettings.unlockProduct(activity, "removeads");

		assertTrue(MGSettings.isContentUnlocked(activity));
		assertTrue(MGSettings.isProductUnlocked(activity, "removeads"));
		assertFalse(MGSettings.isProductUnlocked(activity, "levels"));
		MGSettings.unlockAllContent(activity, "levels");
		assertTrue(MGSettings.isProductUnlocked(activity, "levels"));
		// For a plain Activity class the bundle name is cake2.
		assertEquals("cake2", MGSettings.getBundleName(activity, activity.getClass()));
	}
}
