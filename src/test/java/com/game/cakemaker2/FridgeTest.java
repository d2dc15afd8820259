/*
 * Robolectric tests that drive the fridge screen and its eat screen through their own buttons,
 * starting from cakes saved in setUp. Each test opens the fridge from the start screen, finds
 * thumbnails by the file name kept in each ImageView's tag, and presses buttons on them. Most
 * checks compare pixels with the middle colour of a drawable resource: a thumbnail, a mailed file,
 * or a frame drawn after a tap. openFridge must run before thumbnails, thumbnail or any use of
 * fridge, because those helpers read the fields it sets.
 */
package com.game.cakemaker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.DrawPicture;
import com.game.cakemaker2.ui.EatFridgeView;
import com.game.cakemaker2.ui.Picture;
import com.torlarix.android.cake2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Native graphics makes bitmaps decode and draw real pixels, which every getPixel check here
 * depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FridgeTest {

	/**
	 * The eat screen built in setUp, which stays open for the whole test; tests press its fridge
	 * button for more saved cakes, read its canvas height, or use it as a Context.
	 */
	private FoodHandler eat;
	/**
	 * Kept so a test can pause and resume the open fridge and run its resume path again.
	 */
	private ActivityController<FridgeHandler> fridgeRun;
	private FridgeHandler fridge;
	/** The top middle of the ice cream, clear of the pan. */
	private int iceX, iceY;

	/** Two cakes, pic0.png and pic1.png, saved by the eat screen's Save to fridge over the green wall. */
	@Before
	public void setUp() throws Exception {
		// Runs first because the cake built below draws into DrawPicture's static layers, which
		// lay empties, so allPicBack holds only this test's picks.
		Kitchen.lay();
		// the grid is loaded in an AsyncTask: run it in place
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The picks are read in pairs. For (DISH, 4) the dish table is already open, so only item
		// 4 is pressed, at row 1, column 0. For (ICECREAM, 0) the flipper's page 0, button 1 is
		// pressed, then row 0, column 0. For (DISH, 1) the dish button is pressed again if its
		// table is no longer shown, then row 0, column 1.
		Kitchen kitchen = Kitchen.cake(Kitchen.DISH, 4, Kitchen.ICECREAM, 0, Kitchen.DISH, 1);
		Picture ice = DrawPicture.allPicBack.get(2);
		// A picture at x 100 with width 80 gives iceX 140; iceY is two pixels below its top edge.
		iceX = ice.getCoordX() + ice.getWidth() / 2;
		iceY = ice.getCoordY() + 2;
		// setup() creates, starts and resumes the eat screen, so its views and buttons can be
		// found and clicked.
		eat = Robolectric.buildActivity(FoodHandler.class, kitchen.eat).setup().get();
		// Each press stores one more numbered file, so these two presses leave pic0.png and
		// pic1.png.
		eat.findViewById(R.id.fridgeBtn).performClick();
		eat.findViewById(R.id.fridgeBtn).performClick();
	}

	/**
	 * Goes through the start screen's fridge button so the fridge receives the same intent extras
	 * the game sends, such as the canvasHeight read by later tests.
	 */
	private void openFridge() {
		CakeMaker2Activity start = Robolectric.buildActivity(CakeMaker2Activity.class).setup().get();
		start.findViewById(R.id.FridgeInGamestart).performClick();
		fridgeRun = Robolectric.buildActivity(FridgeHandler.class, shadowOf(start).getNextStartedActivity()).setup();
		fridge = fridgeRun.get();
		// Runs whatever the fridge posted to the main looper while starting, so the thumbnail grid
		// is built before a test reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns an empty list when the scroll view has no child yet: table is then null and the loop
	 * stops at once.
	 */
	private ArrayList<ImageView> thumbnails() {
		ArrayList<ImageView> all = new ArrayList<ImageView>();
		ScrollView selector = (ScrollView) fridge.findViewById(R.id.fridgeFoodSelector);
		TableLayout table = (TableLayout) selector.getChildAt(0);
		for (int r = 0; table != null && r < table.getChildCount(); r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			for (int i = 0; i < row.getChildCount(); i++)
				all.add((ImageView) row.getChildAt(i));
		}
		return all;
	}

	/**
	 * Returns null when no thumbnail carries that file name as its tag.
	 */
	private ImageView thumbnail(String name) {
		for (ImageView v : thumbnails())
			if (name.equals(v.getTag()))
				return v;
		return null;
	}

	/**
	 * Reads the top-left pixel, and needs a BitmapDrawable, otherwise the cast throws.
	 */
	private static int pixel(android.graphics.drawable.Drawable d) {
		return ((BitmapDrawable) d).getBitmap().getPixel(0, 0);
	}

	/**
	 * Expects some dialog to have been shown.
	 */
	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Selects a thumbnail, presses Eat and builds the FridgeEat screen from the intent the fridge
	 * started.
	 */
	private FridgeEat eatSelected(String name) {
		openFridge();
		thumbnail(name).performClick();
		fridge.findViewById(R.id.eatButtonInFridge).performClick();
		return Robolectric.buildActivity(FridgeEat.class, shadowOf(fridge).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theFridgeListsEverySavedCakeFourARowOverItsWallAndFramesTheSelectedOne() {
		// Three more presses of the eat screen's fridge button make five saved cakes, pic0.png to
		// pic4.png.
		for (int i = 0; i < 3; i++)
			eat.findViewById(R.id.fridgeBtn).performClick();
		openFridge();

		TableLayout table = (TableLayout) ((ScrollView) fridge.findViewById(R.id.fridgeFoodSelector)).getChildAt(0);
		// Five thumbnails at four per row fill one row of 4 and a second row of 1.
		assertEquals(2, table.getChildCount());
		assertEquals(4, ((TableRow) table.getChildAt(0)).getChildCount());
		Set<Object> names = new HashSet<Object>();
		for (ImageView v : thumbnails())
			names.add(v.getTag());
		assertEquals(new HashSet<Object>(Arrays.asList("pic0.png", "pic1.png", "pic2.png", "pic3.png", "pic4.png")), names);
		// the cake leaves its top-left corner clear: the wall shows there
		Kitchen.assertNear(Kitchen.middle(R.drawable.wall1), pixel(thumbnail("pic3.png").getDrawable()));

		// A frame is recognised by comparing the middle colour of each frame drawable with the
		// top-left pixel of a thumbnail's background.
		int un = Kitchen.middle(R.drawable.freezer_image_frame_un), sel = Kitchen.middle(R.drawable.freezer_image_frame_sel);
		assertEquals(un, pixel(thumbnail("pic1.png").getBackground()));
		thumbnail("pic1.png").performClick();
		assertEquals(sel, pixel(thumbnail("pic1.png").getBackground()));
		// Selecting a second cake must move the frame, so only one thumbnail is framed at a time.
		thumbnail("pic4.png").performClick();
		assertEquals(un, pixel(thumbnail("pic1.png").getBackground()));
		assertEquals(sel, pixel(thumbnail("pic4.png").getBackground()));
	}

	@Test
	public void deleteRemovesTheSelectedCakeAndRebuildsTheGrid() {
		openFridge();
		thumbnail("pic0.png").performClick();
		fridge.findViewById(R.id.deleteButtonInFridge).performClick();
		// Lets the grid rebuild posted by the delete run before it is inspected.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(Kitchen.saved("pic0.png").exists());
		assertEquals(1, thumbnails().size());
		assertEquals("pic1.png", thumbnails().get(0).getTag());

		// the deleted cake is no longer selected: Eat asks for a picture
		fridge.findViewById(R.id.eatButtonInFridge).performClick();
		assertEquals("Please select a picture", alert());
		assertNull(shadowOf(fridge).getNextStartedActivity());
	}

	@Test
	public void mailWritesTheSelectedCakeOverItsWallAndOpensTheChooser() {
		openFridge();
		thumbnail("pic1.png").performClick();
		fridge.findViewById(R.id.mailButtonInFridge).performClick();

		File out = new File(FridgeHandler.outpath, "facebook.png");
		assertEquals(Uri.fromFile(out), Kitchen.chosenStream(fridge));
		Bitmap mailed = BitmapFactory.decodeFile(out.getPath());
		// The mailed picture takes its height from the canvasHeight extra that the fridge
		// received.
		assertEquals(fridge.getIntent().getIntExtra("canvasHeight", 0), mailed.getHeight());
		Kitchen.assertNear(Kitchen.middle(R.drawable.wall1), mailed.getPixel(0, 0));
	}

	@Test
	public void saveToPhotoAlbumHandsTheCakeToTheMediaStoreAndConfirms() {
		openFridge();
		thumbnail("pic1.png").performClick();
		fridge.findViewById(R.id.saveTosystem).performClick();

		// The first insert the fridge made into the content resolver.
		ShadowContentResolver.InsertStatement insert = shadowOf(fridge.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
		assertTrue(insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("Cake"));
		assertEquals("The Cake has been stored into your photo album", alert());

		// a picture that can no longer be read is not said to be stored
		ShadowAlertDialog.reset();
		// Removing the file leaves the still-selected cake unreadable.
		assertTrue(Kitchen.saved("pic1.png").delete());
		fridge.findViewById(R.id.saveTosystem).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withNothingSelectedEachActionAsksForAPicture() {
		openFridge();
		for (int button : new int[] { R.id.deleteButtonInFridge, R.id.mailButtonInFridge, R.id.saveTosystem,
				R.id.eatButtonInFridge }) {
			// Reset before each click so that each button's own dialog is read, not one left over
			// from the previous button.
			ShadowAlertDialog.reset();
			fridge.findViewById(button).performClick();
			assertEquals("Please select a picture", alert());
		}
		// No button started an activity and none removed a saved file.
		assertNull(shadowOf(fridge).getNextStartedActivity());
		assertTrue(Kitchen.saved("pic0.png").exists() && Kitchen.saved("pic1.png").exists());
	}

	@Test
	public void eatOpensTheSelectedCakeWithItsWallAndATapBitesIt() {
		FridgeEat eatIt = eatSelected("pic1.png");
		Intent sent = eatIt.getIntent();
		assertEquals("pic1.png", sent.getStringExtra("selectedFile"));
		// The eat screen's width extra equals the fridge selector's width.
		assertEquals(fridge.findViewById(R.id.fridgeFoodSelector).getWidth(), sent.getIntExtra("width", 0));
		EatFridgeView view = (EatFridgeView) eatIt.findViewById(R.id.canvasEatHandler);
		assertEquals(R.drawable.wall1, view.getBackgroundID());

		Bitmap cake = BitmapFactory.decodeFile(Kitchen.saved("pic1.png").getPath());
		// The saved file has the ice cream's colour at that point before the bite, and after a tap
		// the frame shows the wall colour there exactly.
		assertEquals(Kitchen.middle(R.drawable.icecream0), cake.getPixel(iceX, iceY));
		assertEquals(Kitchen.middle(R.drawable.wall1), Kitchen.tap(view, iceX, iceY).getPixel(iceX, iceY));
	}

	@Test
	public void trashInTheFridgeEatScreenClearsTheCakeAndDeletesItsFile() {
		FridgeEat eatIt = eatSelected("pic1.png");
		eatIt.findViewById(R.id.garbageBoxBtn1).performClick();

		assertNull(((EatFridgeView) eatIt.findViewById(R.id.canvasEatHandler)).getStoreBitmap());
		assertFalse(Kitchen.saved("pic1.png").exists());
		// a thrown cake is not stored back
		eatIt.findViewById(R.id.fridgeBtn1).performClick();
		assertFalse(Kitchen.saved("pic1.png").exists());

		// nor is it still selected back in the fridge
		fridgeRun.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		fridge.findViewById(R.id.mailButtonInFridge).performClick();
		assertEquals("Please select a picture", alert());
		assertNull(shadowOf(fridge).getNextStartedActivity());
	}

	@Test
	public void theFridgeButtonStoresTheCakeBackUnderItsName() {
		FridgeEat eatIt = eatSelected("pic1.png");
		// Deleting the file first shows that the fridge button writes it again rather than leaving
		// the old one in place.
		assertTrue(Kitchen.saved("pic1.png").delete());
		eatIt.findViewById(R.id.fridgeBtn1).performClick();

		Bitmap back = BitmapFactory.decodeFile(Kitchen.saved("pic1.png").getPath());
		// The stored cake has the height of the editor canvas on the eat screen.
		assertEquals(eat.findViewById(R.id.canvasInHandler).getHeight(), back.getHeight());
	}

	@Test
	public void mailInTheFridgeEatScreenWritesTheCakeOverItsWall() {
		FridgeEat eatIt = eatSelected("pic1.png");
		eatIt.findViewById(R.id.mailBtn1).performClick();

		File out = new File(FridgeEat.outpath, "facebook.png");
		assertEquals(Uri.fromFile(out), Kitchen.chosenStream(eatIt));
		Kitchen.assertNear(Kitchen.middle(R.drawable.wall1), BitmapFactory.decodeFile(out.getPath()).getPixel(0, 0));
	}

	@Test
	public void homeInTheFridgeEatScreenGoesToTheStartScreen() {
		FridgeEat eatIt = eatSelected("pic1.png");
		eatIt.findViewById(R.id.adsBtn1).performClick();

		Intent home = shadowOf(eatIt).getNextStartedActivity();
		assertEquals(CakeMaker2Activity.class.getName(), home.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP returns to the start screen already on the stack instead of
		// adding another copy.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void backAndTheBackKeyCloseTheFridgeAndItsEatScreen() {
		FridgeEat eatIt = eatSelected("pic1.png");
		eatIt.findViewById(R.id.backBtn1).performClick();
		assertTrue(eatIt.isFinishing());
		// A second eat screen from the same intent, because the first is already finishing; this
		// one tests the back key.
		FridgeEat again = Robolectric.buildActivity(FridgeEat.class, eatIt.getIntent()).setup().get();
		// true means the screen handled the key itself.
		assertTrue(again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(again.isFinishing());

		// The fridge opened by eatSelected is still the current fridge field here.
		fridge.findViewById(R.id.returnButton).performClick();
		assertTrue(fridge.isFinishing());
		openFridge();
		assertTrue(fridge.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(fridge.isFinishing());
	}

	// The rules the jobs rest on

	@Test
	public void aBiteKeepsAnInedibleDishShowsItsBackWhereItIsClearAndEatsTheRest() throws Exception {
		// a plain blue cake whose preferences name an inedible dish (wall4) with a pink back, on the green wall
		Bitmap blue = Bitmap.createBitmap(320, 445, Bitmap.Config.ARGB_8888);
		// Opaque blue fills the whole 320 by 445 cake, so any pixel that is still blue was kept.
		blue.eraseColor(0xff0000ff);
		FileOutputStream os = new FileOutputStream(Kitchen.saved("pic7.png"));
		blue.compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
		// The wall4 picture becomes the dish, and setCanEat(false) makes it the part a bite must
		// leave.
		Picture dish = new Picture(eat, eat.getResources(), R.drawable.wall4, new Point(0, 0), "test");
		dish.setCanEat(false);
		((DataRepository) eat.getApplication()).setPictureGroup(new ArrayList<Picture>(Arrays.asList(dish,
				new Picture(eat, eat.getResources(), R.drawable.wall1, new Point(0, 0), "test"),
				new Picture(eat, eat.getResources(), R.drawable.pink_wall, new Point(0, 0), "test"))));
		// Writes the preferences for pic7.png from the picture group just set: the dish, the wall
		// and the back.
		eat.savePngInformation("pic7.png");

		FridgeEat eatIt = eatSelected("pic7.png");
		EatFridgeView view = (EatFridgeView) eatIt.findViewById(R.id.canvasEatHandler);
		int width = eatIt.getIntent().getIntExtra("width", 0), bottom = eatIt.getIntent().getIntExtra("canvasHeight", 0);
		// the dish sits centred on the bottom, scaled as the game scales it
		Bitmap art = Kitchen.art(R.drawable.wall4);
		float scale = ((DataRepository) eat.getApplication()).scaleRatio;
		// For art 100 by 60 at scale 1.5 the dish is 150 by 90, so with width 320 left is 160 - 75
		// = 85 and top is bottom - 90.
		int left = width / 2 - Math.round(art.getWidth() * scale) / 2, top = bottom - Math.round(art.getHeight() * scale);

		// the dish's middle stays
		assertEquals(0xff0000ff, Kitchen.tap(view, width / 2, top + 20).getPixel(width / 2, top + 20));
		// its clear corner shows the back dish
		Kitchen.assertNear(Kitchen.middle(R.drawable.pink_wall), Kitchen.tap(view, left + 3, top + 3).getPixel(left + 3, top + 3));
		// outside it the cake is eaten down to the wall
		assertEquals(Kitchen.middle(R.drawable.wall1), Kitchen.tap(view, 40, 40).getPixel(40, 40));
		// its clear right corner, past the narrower back, keeps the cake
		int right = width / 2 + Math.round(art.getWidth() * scale) / 2 - 3;
		// Three pixels in from the dish's right edge, where the narrower back does not reach, the
		// bite changes nothing.
		assertEquals(0xff0000ff, Kitchen.tap(view, right, top + 3).getPixel(right, top + 3));
	}

	@Test
	public void aPictureFileThatDoesNotDecodeIsLeftOutAndTheOthersShow() throws Exception {
		// An empty file with a picture's name cannot be decoded as an image.
		assertTrue(Kitchen.saved("pic.png").createNewFile());
		openFridge();
		Set<Object> names = new HashSet<Object>();
		for (ImageView v : thumbnails())
			names.add(v.getTag());
		assertEquals(new HashSet<Object>(Arrays.asList("pic0.png", "pic1.png")), names);
	}

	@Test
	public void aCakeWithoutAStoredWallIsShownAndMailedOverThePinkWall() {
		// Clearing pic1.png's preferences removes its stored wall, so the fridge has to fall back
		// to the pink wall.
		eat.getSharedPreferences("pic1.png", 0).edit().clear().commit();
		openFridge();
		int pink = Kitchen.middle(R.drawable.pink_wall);
		Kitchen.assertNear(pink, pixel(thumbnail("pic1.png").getDrawable()));
		thumbnail("pic1.png").performClick();
		fridge.findViewById(R.id.mailButtonInFridge).performClick();
		Kitchen.assertNear(pink, BitmapFactory.decodeFile(new File(FridgeHandler.outpath, "facebook.png").getPath()).getPixel(0, 0));
	}
}
