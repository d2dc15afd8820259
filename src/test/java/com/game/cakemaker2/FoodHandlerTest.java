/*
 * Robolectric tests, with real pixel drawing, of the eat screen that shows the finished cake and
 * takes bites out of it. Before each test a cake is built with Kitchen.cake, the editor is paused
 * and stopped, and an eat screen is started from the resulting intent. The tests check the drawn
 * layers and bites, fridge saves as numbered PNG files with their own preferences, trash, sharing
 * a framed picture, and the home and back exits. The last group checks the rules these rest on:
 * bites keep inedible dishes, missing pieces are saved as -1, and file numbers skip names already
 * taken.
 */
package com.game.cakemaker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.DrawPicture;
import com.game.cakemaker2.ui.Picture;
import com.game.cakemaker2.ui.ViewForFoodHandler;
import com.torlarix.android.cake2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE mode draws real pixels, which the getPixel checks need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FoodHandlerTest {

	private Kitchen kitchen;
	private FoodHandler eat;
	private ViewForFoodHandler view;

	@Before
	public void setUp() throws Exception {
		Kitchen.lay();
		// an inedible pan (wall4), ice cream on it, the green wall
		kitchen = Kitchen.cake(Kitchen.DISH, 4, Kitchen.ICECREAM, 0, Kitchen.DISH, 1);
		// The editor is left paused and stopped, as it would be behind the eat screen, so a test
		// can bring it back later.
		kitchen.maker.pause().stop();
		eat = Robolectric.buildActivity(FoodHandler.class, kitchen.eat).setup().get();
		// The view draws from the picture groups that the editor saved into DataRepository.
		view = (ViewForFoodHandler) eat.findViewById(R.id.canvasInHandler);
	}

	private static DataRepository repo() {
		return (DataRepository) RuntimeEnvironment.getApplication();
	}

	private static Picture pan() {
		// Index 0 of the back layer holds the dish, here the inedible pan.
		return DrawPicture.allPicBack.get(0);
	}

	private static Picture ice() {
		// In this cake the ice cream is at index 2 of the back layer.
		return DrawPicture.allPicBack.get(2);
	}

	@Test
	public void theCakeIsDrawnFromTheEditorsLayersAndATapBitesIt() {
		Bitmap cake = view.getStoreBitmap();
		// The centre of the ice cream must match the middle colour of its drawable, so the layer
		// was drawn where it was placed.
		assertEquals(Kitchen.middle(R.drawable.icecream0), cake.getPixel(ice().getCoordX() + ice().getWidth() / 2,
				ice().getCoordY() + ice().getHeight() / 2));
		assertEquals(Kitchen.middle(R.drawable.wall4), cake.getPixel(pan().getCoordX() + 6, pan().getCoordY() + pan().getHeight() / 2));
		assertEquals(R.drawable.wall1, view.getBackgroundID());

		// the top of the ice cream, above the pan: bitten down to the wall
		int x = ice().getCoordX() + ice().getWidth() / 2, y = ice().getCoordY() + 2;
		// Makes sure the tap is above the pan, so only the wall can show once the bite is taken.
		assertTrue(y < pan().getCoordY());
		assertEquals(Kitchen.middle(R.drawable.wall1), Kitchen.tap(view, x, y).getPixel(x, y));
	}

	@Test
	public void saveToFridgeWritesTheNextPictureAndItsPreferences() {
		// The first save into an empty folder takes number 0.
		eat.findViewById(R.id.fridgeBtn).performClick();

		assertTrue(new File("data/data/com.torlarix.android.cake2/files/pic0.png").exists());
		Bitmap pic = BitmapFactory.decodeFile(Kitchen.saved("pic0.png").getPath());
		assertEquals(view.getStoreBitmap().getHeight(), pic.getHeight());
		SharedPreferences prefs = eat.getSharedPreferences("pic0.png", 0);
		assertEquals(R.drawable.wall1, prefs.getInt("pic0.pngwallId", 0));
		// -1 is what savePngInformation writes for a missing piece, as
		// savePngInformationKeysEachPieceByTheFileNameWithMinusOneForAMissingOne shows.
		assertEquals(-1, prefs.getInt("pic0.pngdishId", 0));
		assertEquals("Cake Saved to Fridge",
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.oftextpop)).getText().toString());

		// After the trash there is no cake left, so a second save shows the plain message and
		// writes no pic1.
		eat.findViewById(R.id.garbageBoxBtn).performClick();
		eat.findViewById(R.id.fridgeBtn).performClick();
		assertEquals("Sorry nothing to Save!", ShadowToast.getTextOfLatestToast());
		assertFalse(Kitchen.saved("pic1.png").exists());
	}

	@Test
	public void trashClearsTheCakeAndTheEditorStartsEmpty() {
		eat.findViewById(R.id.garbageBoxBtn).performClick();
		// Trash drops the drawn bitmap itself, not just the picture groups.
		assertNull(view.getStoreBitmap());

		// Bringing the stopped editor back must find every layer empty and the background reset.
		kitchen.maker.restart().start().resume();
		assertTrue(DrawPicture.allPicBack.isEmpty());
		assertTrue(DrawPicture.allPic.isEmpty());
		assertEquals(0, FoodMaker.backgroundID);
	}

	@Test
	public void mailAndLoginWriteTheFramedPictureAndOpenTheChooser() {
		// Both share buttons write the same PNG under outpath, so it is deleted before each click
		// to prove that each click writes it again.
		File out = new File(FoodHandler.outpath, "facebook.png");
		// Corner colour of the frame drawable; the shared picture's pixel at (1, 1) must match it,
		// which shows the frame was drawn over the cake.
		int frame = Kitchen.art(R.drawable.frame).getPixel(0, 0);
		for (int button : new int[] { R.id.mailBtn, R.id.facebooklongin }) {
			out.delete();
			eat.findViewById(button).performClick();

			// The chooser's stream must point at the file that was just written.
			assertEquals(Uri.fromFile(out), Kitchen.chosenStream(eat));
			Bitmap shared = BitmapFactory.decodeFile(out.getPath());
			assertEquals(view.getStoreBitmap().getWidth(), shared.getWidth());
			assertEquals(frame, shared.getPixel(1, 1));
		}
	}

	@Test
	public void mailAndLoginShareNothingWhenThePictureCannotBeWritten() throws Exception {
		File blocked = new File(FoodHandler.outpath);
		blocked.getParentFile().mkdirs();
		// A plain file sitting where the output folder should be makes creating any folder below
		// it fail.
		assertTrue(blocked.createNewFile());
		FoodHandler.outpath = new File(blocked, "cakemaker2").getPath();
		for (int button : new int[] { R.id.mailBtn, R.id.facebooklongin }) {
			eat.findViewById(button).performClick();
			// Nothing is started: a failed write ends the share without opening the chooser.
			assertNull(shadowOf(eat).getNextStartedActivity());
		}
	}

	@Test
	public void facebookLinkUploadsThroughTheStandInAndEndsInItsErrorPath() {
		View link = eat.findViewById(R.id.facebookLinkBtn);
		// The link button starts hidden but still reacts to a click.
		assertEquals(View.INVISIBLE, link.getVisibility());
		link.performClick();

		assertTrue(new File(FoodHandler.outpath, "facebook.png").exists());
		assertEquals("Sent Your Photo", ShadowToast.getTextOfLatestToast());
		// no session: the button stays to be tried again
		assertEquals(View.VISIBLE, link.getVisibility());
	}

	@Test
	public void homeReturnsToTheStartScreen() {
		eat.findViewById(R.id.adsBtn).performClick();

		Intent home = shadowOf(eat).getNextStartedActivity();
		assertEquals(CakeMaker2Activity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP removes the screens above the start screen from the back stack.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(eat.isFinishing());
	}

	@Test
	public void backAndTheBackKeyCloseTheScreen() {
		// a rotation on a device without a keyboard reports it hidden
		Configuration hidden = new Configuration(eat.getResources().getConfiguration());
		hidden.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_YES;
		eat.onConfigurationChanged(hidden);
		eat.findViewById(R.id.backBtn).performClick();
		assertTrue(eat.isFinishing());

		// A second screen is needed because the first one is already finishing.
		FoodHandler other = Robolectric.buildActivity(FoodHandler.class, kitchen.eat).setup().get();
		other.onConfigurationChanged(hidden);
		// true means the screen handled the key itself.
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(other.isFinishing());
	}

	// The rules the jobs rest on

	@Test
	public void aBiteKeepsTheInediblePanAndShowsItUnderEatenFood() {
		// Middle colour of the pan drawable, the value that must still be there after the bites.
		int panColour = Kitchen.middle(R.drawable.wall4);
		// on the pan, clear of the ice cream
		int x = pan().getCoordX() + 8, y = pan().getCoordY() + pan().getHeight() / 2;
		// Keeps the tap more than 12 pixels left of the ice cream, so this bite touches only the
		// pan.
		assertTrue(x + 12 < ice().getCoordX());
		assertEquals(panColour, Kitchen.tap(view, x, y).getPixel(x, y));
		// the ice cream over the pan: eaten, the pan shows
		x = ice().getCoordX() + ice().getWidth() / 2;
		y = pan().getCoordY() + pan().getHeight() / 2;
		// Before the bite, the ice cream covers the pan at this point.
		assertEquals(Kitchen.middle(R.drawable.icecream0), view.getStoreBitmap().getPixel(x, y));
		assertEquals(panColour, Kitchen.tap(view, x, y).getPixel(x, y));
	}

	@Test
	public void aBiteInAnInedibleDishsClearCornerPastItsNarrowerFoodKeepsTheDish() {
		// The dish and the ice cream both sit at (20, 40), with nothing in the wall slot.
		Picture dish = new Picture(eat, eat.getResources(), R.drawable.wall4, new Point(20, 40), "test");
		dish.setCanEat(false);
		repo().setPictureGroup(new ArrayList<Picture>(Arrays.asList(dish, null,
				new Picture(eat, eat.getResources(), R.drawable.icecream0, new Point(20, 40), "test"))));
		// Reloads the groups just set and redraws them before the tap.
		view.getPictureGroup();
		view.firstDraw(view.getHeight());

		// the bite reaches the dish's clear top right corner, wider than the ice cream
		int x = dish.getCoordX() + dish.getWidth() * 5 / 6, y = dish.getCoordY() + 10;
		// Whatever was drawn at this point before the bite must still be there after it.
		assertEquals(view.getStoreBitmap().getPixel(x, y), Kitchen.tap(view, x, y).getPixel(x, y));
	}

	@Test
	public void savePngInformationKeysEachPieceByTheFileNameWithMinusOneForAMissingOne() {
		Picture dish = new Picture(eat, eat.getResources(), R.drawable.wall4, new Point(0, 0), "test");
		dish.setCanEat(false);
		Picture wall = new Picture(eat, eat.getResources(), R.drawable.wall1, new Point(0, 0), "test");
		Picture back = new Picture(eat, eat.getResources(), R.drawable.icecream0, new Point(0, 0), "test");

		// Slots 0, 1 and 2 are stored as dishId, wallId and backdishId, each key prefixed with the
		// file name; canEat comes from the dish.
		repo().setPictureGroup(new ArrayList<Picture>(Arrays.asList(dish, wall, back)));
		eat.savePngInformation("a");
		SharedPreferences a = eat.getSharedPreferences("a", 0);
		assertEquals(R.drawable.wall4, a.getInt("adishId", 0));
		assertEquals(R.drawable.wall1, a.getInt("awallId", 0));
		assertEquals(R.drawable.icecream0, a.getInt("abackdishId", 0));
		assertFalse(a.getBoolean("acanEat", true));

		dish.setCanEat(true);
		// Empty slots 1 and 2 are saved as -1, and canEat still follows the dish.
		repo().setPictureGroup(new ArrayList<Picture>(Arrays.asList(dish, null, null)));
		eat.savePngInformation("b");
		SharedPreferences b = eat.getSharedPreferences("b", 0);
		assertEquals(-1, b.getInt("bwallId", 0));
		assertEquals(-1, b.getInt("bbackdishId", 0));
		assertTrue(b.getBoolean("bcanEat", false));

		// no dish: no back dish or canEat either
		repo().setPictureGroup(new ArrayList<Picture>(Arrays.asList((Picture) null, null)));
		eat.savePngInformation("c");
		SharedPreferences c = eat.getSharedPreferences("c", 0);
		assertEquals(-1, c.getInt("cdishId", 0));
		assertEquals(-1, c.getInt("cwallId", 0));
		assertFalse(c.contains("cbackdishId") || c.contains("ccanEat"));
	}

	@Test
	public void saveBitmapToPngTakesTheNextFreeNumberPastExistingFiles() throws Exception {
		Kitchen.saved("pic0.png").getParentFile().mkdirs();
		assertTrue(Kitchen.saved("pic0.png").createNewFile());
		assertTrue(Kitchen.saved("pic2.png").createNewFile());
		// Counting starts at 0. pic0 and pic2 already exist, so the saves take 1 and then 3, and
		// the counter ends one past the last number used, at 4.
		repo().stroePicId = 0;

		assertEquals("pic1.png", eat.saveBitmapToPng());
		assertEquals("pic3.png", eat.saveBitmapToPng());
		assertEquals(4, repo().stroePicId);
		// Non-empty files show that the bitmaps were written and not just named.
		assertTrue(Kitchen.saved("pic1.png").length() > 0 && Kitchen.saved("pic3.png").length() > 0);
	}
}
