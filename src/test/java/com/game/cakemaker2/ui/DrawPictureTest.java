/*
 * Robolectric tests drive one DrawPicture view through its static lists (allPic, allPicBack,
 * allPicBack1 to allPicBack7), their static selection indexes and allPicHistory. They cover
 * adding, undo through redoHandle, delete, lock, colour tinting and handing the lists to the
 * application's DataRepository. That state is static and outlives each test, so clearLayers
 * rebuilds and empties it around every test. Each test adds pictures first, then sets selections
 * through select, then calls the action and reads the lists back.
 */
package com.game.cakemaker2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawPictureTest {

	/**
	 * Only lockedOn and colorPickBack7 are read from this instance; the pictures themselves sit in
	 * static lists that every DrawPicture shares.
	 */
	private final DrawPicture view = new DrawPicture(RuntimeEnvironment.getApplication(),
			Robolectric.buildAttributeSet().build());

	/**
	 * The cleanup runs both before and after each test, so that static lists left filled by one
	 * test cannot reach a later test or another test class.
	 */
	@Before
	@After
	public void clearLayers() {
		// buildArray runs first so that allPicArray holds the lists before the loop empties each
		// of them.
		DrawPicture.buildArray();
		for (ArrayList<?> layer : DrawPicture.allPicArray) layer.clear();
		DrawPicture.allPicHistory.clear();
		// Every selection goes back to 0, which is how each test starts before it calls select
		// itself.
		select(0, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	/** The selections of allPic, allPicBack and allPicBack1 to allPicBack7, in that order. */
	private static void select(int... s) {
		// Exactly nine values are read, in the order of the Javadoc; fewer throws
		// ArrayIndexOutOfBoundsException. The tests pass -1 for each list they want delPic or
		// selectColor to leave alone.
		DrawPicture.selectedLayer = s[0];
		DrawPicture.selectedLayerBack = s[1];
		DrawPicture.selectedLayerBack1 = s[2];
		DrawPicture.selectedLayerBack2 = s[3];
		DrawPicture.selectedLayerBack3 = s[4];
		DrawPicture.selectedLayerBack4 = s[5];
		DrawPicture.selectedLayerBack5 = s[6];
		DrawPicture.selectedLayerBack6 = s[7];
		DrawPicture.selectedLayerBack7 = s[8];
	}

	/**
	 * The order matches select, the names array of the first test and the groups list of the save
	 * test, so index i means the same list in each of them.
	 */
	private static List<ArrayList<Picture>> layers() {
		return Arrays.asList(DrawPicture.allPic, DrawPicture.allPicBack, DrawPicture.allPicBack1,
				DrawPicture.allPicBack2, DrawPicture.allPicBack3, DrawPicture.allPicBack4,
				DrawPicture.allPicBack5, DrawPicture.allPicBack6, DrawPicture.allPicBack7);
	}

	/** One picture at index 5 of every layer. */
	private void fillEveryLayer() {
		// Each add lands at index 5 of its list, with nulls below it (index 4 is checked), and
		// records its list number in allPicHistory: allPic is 0, allPicBack is 1, allPicBack1 is
		// 2, and so on up to allPicBack7 as 8.
		view.addPicture(R.drawable.icecream87);
		view.addSomething(R.drawable.icecream0, 0, 0, 0);
		view.addPictureBack1(R.drawable.toppings1, 0, 0, 0);
		view.addPictureBack2(R.drawable.skrups0);
		view.addPictureBack3(R.drawable.toppings0);
		view.addPictureBack4(R.drawable.goodies0);
		view.addPictureBack5(R.drawable.grossout0);
		view.addPictureBack6(R.drawable.extras0);
		view.addPictureBack7(R.drawable.can0);
	}

	@Test
	public void eachAddPutsItsPictureInItsSlotAndRecordsItsLayer() {
		fillEveryLayer();
		// A second addPicture goes to index 6 and appends 0 to the history, giving the ten entries
		// checked below.
		view.addPicture(R.drawable.icecream88);
		String[] names = {"icecream87", "icecream0", "toppings1", "skrups0", "toppings0", "goodies0",
				"grossout0", "extras0", "can0"};
		for (int i = 0; i < names.length; i++) {
			assertNull(layers().get(i).get(4));
			assertEquals(names[i], layers().get(i).get(5).name);
		}
		assertEquals("icecream88", DrawPicture.allPic.get(6).name);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 0), DrawPicture.allPicHistory);

		// the wall takes slot 1 of allPic at the origin, the dish slot 0 of allPicBack; neither is recorded
		view.addBackground(R.drawable.wall0, 0, 0, 0);
		view.addYouCantEatPic(R.drawable.wall5, 0, 0, 0);
		assertEquals("wall0", DrawPicture.allPic.get(1).name);
		assertEquals(0, DrawPicture.allPic.get(1).getCoordX());
		assertEquals("wall5", DrawPicture.allPicBack.get(0).name);
		assertFalse(DrawPicture.allPicBack.get(0).isCanEat());
		// The size stays at 6 because the dish overwrote slot 0 instead of being appended.
		assertEquals(6, DrawPicture.allPicBack.size());
		assertEquals(10, DrawPicture.allPicHistory.size());

		// on empty layers: the wall comes between two nulls, the dish is appended and the next picture follows at 2
		clearLayers();
		view.addBackground(R.drawable.wall0, 0, 0, 0);
		view.addYouCantEatPic(R.drawable.wall5, 0, 0, 0);
		view.addSomething(R.drawable.icecream0, 0, 0, 0);
		assertEquals(Arrays.asList(null, DrawPicture.allPic.get(1), null), DrawPicture.allPic);
		assertEquals("icecream0", DrawPicture.allPicBack.get(2).name);
		assertEquals(3, DrawPicture.allPicBack.size());
	}

	@Test
	public void undoRemovesTheLastOfTheRecordedLayerAllPicIncluded() {
		// The history becomes [3, 0, 4]. The first undo takes the 4 from the end and removes the
		// last picture of allPicBack3 (6 down to 5); the second takes the 0 and shrinks allPic.
		// allPicBack2 keeps its picture and [3] stays.
		view.addPictureBack2(R.drawable.skrups0);
		view.addPicture(R.drawable.icecream87);
		view.addPictureBack3(R.drawable.toppings0);
		view.redoHandle();
		assertEquals(5, DrawPicture.allPicBack3.size());
		view.redoHandle();
		assertEquals(5, DrawPicture.allPic.size());
		assertEquals(6, DrawPicture.allPicBack2.size());
		assertEquals(Arrays.asList(3), DrawPicture.allPicHistory);

		// the wall goes back to pink once the history is empty
		clearLayers();
		// The background is set to a wall here so the reset to pink_wall below shows it was made
		// by the undo that emptied the history.
		view.setBackgroundResource(R.drawable.wall0);
		view.addPictureBack2(R.drawable.skrups0);
		view.redoHandle();
		assertEquals(5, DrawPicture.allPicBack2.size());
		assertEquals(R.drawable.pink_wall, shadowOf(view.getBackground()).getCreatedFromResId());
	}

	@Test
	public void undoAfterTwoDishesTakesTheDishAndStops() {
		view.addYouCantEatPic(R.drawable.wall5, 0, 0, 0);
		view.addYouCantEatPic(R.drawable.wall6, 0, 0, 0);
		// Two undos after two dishes leave allPicBack empty.
		view.redoHandle();
		view.redoHandle();
		assertTrue(DrawPicture.allPicBack.isEmpty());
	}

	@Test
	public void deleteKeepsSlotsZeroAndOneAndLockedPictures() {
		view.addYouCantEatPic(R.drawable.wall5, 0, 0, 0);
		// Only allPicBack is selected, at slot 0, so delPic has nothing it may remove and the dish
		// stays.
		select(-1, 0, -1, -1, -1, -1, -1, -1, -1);
		view.delPic();
		assertEquals(1, DrawPicture.allPicBack.size());
		view.addSomething(R.drawable.icecream0, 0, 0, 0);
		// On the empty layer the dish took slot 0 and the ice cream slot 2 (size 3), so deleting
		// slot 2 brings the size down to 2.
		select(-1, 2, -1, -1, -1, -1, -1, -1, -1);
		view.delPic();
		assertEquals(2, DrawPicture.allPicBack.size());
		select(-1, 0, -1, -1, -1, -1, -1, -1, -1);
		view.delPic();
		assertEquals("wall5", DrawPicture.allPicBack.get(0).name);

		view.addPictureBack6(R.drawable.extras0);
		// A locked picture survives delPic; once it is unlocked, the same call removes it.
		DrawPicture.allPicBack6.get(5).setLocked(true);
		select(-1, -1, -1, -1, -1, -1, -1, 5, -1);
		view.delPic();
		assertEquals(6, DrawPicture.allPicBack6.size());
		DrawPicture.allPicBack6.get(5).setLocked(false);
		view.delPic();
		assertEquals(5, DrawPicture.allPicBack6.size());

		// an empty layer with a selection ends the call before the later layers
		view.addPictureBack6(R.drawable.extras0);
		// allPic is empty here, yet it is selected at 0, so delPic returns before it reaches
		// allPicBack6 and its size stays 6.
		select(0, -1, -1, -1, -1, -1, -1, 5, -1);
		view.delPic();
		assertEquals(6, DrawPicture.allPicBack6.size());
	}

	@Test
	public void lockTogglesTheSelectedPicture() {
		view.addPictureBack4(R.drawable.goodies0);
		Picture goody = DrawPicture.allPicBack4.get(5);
		select(-1, -1, -1, -1, -1, 5, -1, -1, -1);
		// Each call flips the lock of the selected picture and sets lockedOn to match, so two
		// calls restore both.
		view.lockPic();
		assertTrue(goody.getLocked());
		assertTrue(view.lockedOn);
		view.lockPic();
		assertFalse(goody.getLocked());
		assertFalse(view.lockedOn);
	}

	@Test
	public void aColourTintsTheSelectedPictureOfEachList() {
		fillEveryLayer();
		select(5, 5, 5, 5, 5, 5, 5, 5, 5);
		// Code 9 tints index 5 of all nine lists. The test reads the filter's matrix: index 0 (red
		// scale) is 27/255 and index 12 (blue scale) is 170/255. The code is also kept in
		// colorPickBack7.
		view.selectColor(9);
		ColorMatrix m = new ColorMatrix();
		for (ArrayList<Picture> layer : layers()) {
			((ColorMatrixColorFilter) layer.get(5).getPaint().getColorFilter()).getColorMatrix(m);
			assertEquals(27 / 255f, m.getArray()[0], 1e-6f);
			assertEquals(170 / 255f, m.getArray()[12], 1e-6f);
		}
		assertEquals(9, view.colorPickBack7);

		// index 0 is never tinted
		Picture tinted = DrawPicture.allPicBack.get(5);
		// The picture tinted with code 9 is put at slot 0 and every selection is 0; it keeps red
		// 27/255 after code 1, so selectColor skips slot 0.
		DrawPicture.allPicBack.set(0, tinted);
		select(0, 0, 0, 0, 0, 0, 0, 0, 0);
		view.selectColor(1);
		((ColorMatrixColorFilter) tinted.getPaint().getColorFilter()).getColorMatrix(m);
		assertEquals(27 / 255f, m.getArray()[0], 1e-6f);
	}

	@Test
	public void grassAndNeonGreenTintGreen() {
		view.addSomething(R.drawable.icecream0, 0, 0, 0);
		select(-1, 5, -1, -1, -1, -1, -1, -1, -1);
		ColorMatrix m = new ColorMatrix();
		// For codes 15 and 20, the green scale at index 6 must exceed twice both the red scale
		// (index 0) and the blue scale (index 12).
		for (int code : new int[] {15, 20}) {
			view.selectColor(code);
			((ColorMatrixColorFilter) DrawPicture.allPicBack.get(5).getPaint().getColorFilter()).getColorMatrix(m);
			float[] a = m.getArray();
			assertTrue("code " + code, a[6] > 2 * a[0] && a[6] > 2 * a[12]);
		}
	}

	@Test
	public void aCanvasBuiltInCodeTintsItsSelection() {
		// Built without an attribute set, the view must still set a paint on its selection.
		DrawPicture built = new DrawPicture(RuntimeEnvironment.getApplication());
		built.addSomething(R.drawable.icecream0, 0, 0, 0);
		select(-1, 5, -1, -1, -1, -1, -1, -1, -1);
		built.selectColor(4);
		assertNotNull(DrawPicture.allPicBack.get(5).getPaint());
	}

	@Test
	public void savePictureGroupHandsEachLayerToItsGroup() {
		view.addSomething(R.drawable.icecream0, 0, 0, 0);
		view.addPictureBack7(R.drawable.can0);
		view.savePictureGroup();
		// The application object is cast to DataRepository, so the test application must implement
		// it.
		DataRepository repo = (DataRepository) RuntimeEnvironment.getApplication();
		List<ArrayList<Picture>> groups = Arrays.asList(repo.getPictureGroup(), repo.getPictureGroup8(),
				repo.getPictureGroup2(), repo.getPictureGroup3(), repo.getPictureGroup4(), repo.getPictureGroup5(),
				repo.getPictureGroup6(), repo.getPictureGroup7(), repo.getPictureGroup9());
		// Each group is the very list object, not a copy. The mapping order is pictureGroup,
		// pictureGroup8, then pictureGroup2 to pictureGroup7, then pictureGroup9.
		for (int i = 0; i < 9; i++) assertSame(layers().get(i), groups.get(i));
		assertEquals("can0", repo.getPictureGroup9().get(5).name);
		// an empty layer is handed on as two null slots
		assertEquals(Arrays.asList(null, null), repo.getPictureGroup2());
	}
}
