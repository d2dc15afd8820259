/*
 * Robolectric tests of the cake editor, opened with the intent that the start screen's Start
 * button sends. The editor keeps its layers, history, selected indices, background and flip flag
 * in statics on DrawPicture and FoodMaker, so clearEditorState runs both before and after each
 * test. Helpers find a category button by flipper page and slot and an item by table row and
 * column, and they send touches to the canvas. Tests cover picking into layers and the history
 * codes, the mirror button, touch selection and dragging, the transform bar, undo and start over,
 * and the ways out of the editor.
 */
package com.game.cakemaker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.DrawPicture;
import com.game.cakemaker2.ui.Picture;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Only the transform bar test asks for native graphics; the others check state rather than pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodMakerTest {

	/**
	 * The intent from the most recent open(), kept to start a second editor or to compare
	 * canvasHeight.
	 */
	private Intent started;

	@Before
	@After
	public void clearEditorState() {
		// buildArray runs first so that allPicArray points at the current layer lists before they
		// are cleared.
		DrawPicture.buildArray();
		for (ArrayList<?> layer : DrawPicture.allPicArray) layer.clear();
		DrawPicture.allPicHistory.clear();
		// Each selection index goes back to 0, the value that aTouchRightOfAPictureMissesIt treats
		// as nothing selected.
		DrawPicture.selectedLayer = DrawPicture.selectedLayerBack = DrawPicture.selectedLayerBack1 = 0;
		DrawPicture.selectedLayerBack2 = DrawPicture.selectedLayerBack3 = DrawPicture.selectedLayerBack4 = 0;
		DrawPicture.selectedLayerBack5 = DrawPicture.selectedLayerBack6 = DrawPicture.selectedLayerBack7 = 0;
		FoodMaker.backgroundID = 0;
		FoodMaker.flipObjFoward = false;
		FoodMaker.resetScale();
	}

	/** The editor as the start screen's Start button opens it. */
	private FoodMaker open() {
		// A real start screen is built so that the intent carries the canvasHeight the Start
		// button actually sends.
		CakeMaker2Activity start = Robolectric.buildActivity(CakeMaker2Activity.class).setup().get();
		start.findViewById(R.id.startGameButton).performClick();
		started = shadowOf(start).getNextStartedActivity();
		return Robolectric.buildActivity(FoodMaker.class, started).setup().get();
	}

	private static View category(FoodMaker maker, int index) {
		ViewFlipper flipper = (ViewFlipper) maker.findViewById(R.id.flipper);
		// Four category buttons to a flipper page: index 5 is page 1, slot 1.
		return ((ViewGroup) flipper.getChildAt(index / 4)).getChildAt(index % 4);
	}

	private static TableLayout table(FoodMaker maker) {
		return (TableLayout) ((ScrollView) maker.findViewById(R.id.materialSelector)).getChildAt(0);
	}

	private static View item(FoodMaker maker, int position) {
		// Four items to a table row: position 61 is row 15, column 1.
		return ((TableRow) table(maker).getChildAt(position / 4)).getChildAt(position % 4);
	}

	private static void pick(FoodMaker maker, int category, int position) {
		category(maker, category).performClick();
		item(maker, position).performClick();
	}

	private static void click(FoodMaker maker, int id) {
		maker.findViewById(id).performClick();
	}

	private static DrawPicture canvas(FoodMaker maker) {
		return (DrawPicture) maker.findViewById(R.id.canvas);
	}

	/** One frame of the canvas, as the screen would draw it. */
	private static void frame(FoodMaker maker) {
		// Drawing into an off-screen 320 by 480 bitmap runs the canvas's onDraw; tests call this
		// before reading sizes or the bar, which update only when drawn.
		canvas(maker).draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
	}

	private static void touch(FoodMaker maker, int action, int x, int y) {
		// Down time, event time and meta state are all 0, giving the view a plain touch at (x, y).
		canvas(maker).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void drag(FoodMaker maker, Picture p, int dx, int dy) {
		// Starts 5 pixels in from the picture's top left corner so the touch lands on it.
		int x = p.getCoordX() + 5, y = p.getCoordY() + 5;
		touch(maker, MotionEvent.ACTION_DOWN, x, y);
		touch(maker, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		touch(maker, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	private static int resId(View v) {
		// Reads which drawable resource the ImageView was created from.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void categoriesOpenTheirTablesAndNextAndBackTurnThePages() {
		FoodMaker maker = open();
		ScrollView selector = (ScrollView) maker.findViewById(R.id.materialSelector);
		ViewFlipper flipper = (ViewFlipper) maker.findViewById(R.id.flipper);
		// the dish table is open on arrival: 52 dishes in 13 rows and the empty row
		assertEquals(View.VISIBLE, selector.getVisibility());
		assertEquals(14, table(maker).getChildCount());

		category(maker, 1).performClick();
		// For ice cream, rows 0 to 20 hold four items each and row 21 holds one, 85 items in all.
		assertEquals(23, table(maker).getChildCount());
		assertEquals(4, ((TableRow) table(maker).getChildAt(0)).getChildCount());
		assertEquals(1, ((TableRow) table(maker).getChildAt(21)).getChildCount());
		// Position 61 shows thumbnail 71; in this table the item numbers run ten ahead of the
		// positions, so 77 is 87 and 79 is 89.
		assertEquals(R.drawable.thm_icecream71, resId(item(maker, 61)));
		// A second tap on the open category hides the selector and empties it.
		category(maker, 1).performClick();
		assertEquals(View.INVISIBLE, selector.getVisibility());
		assertEquals(0, selector.getChildCount());

		// button5 turns to the next category page and button1 turns back; on page 0 button1 would
		// leave, but here it has a page to go back to.
		click(maker, R.id.button5);
		assertEquals(1, flipper.getDisplayedChild());
		click(maker, R.id.button1);
		assertEquals(0, flipper.getDisplayedChild());
		assertFalse(maker.isFinishing());
	}

	@Test
	public void aDishIsTheInedibleDishOrTheWall() {
		FoodMaker maker = open();
		// The dish table is already open, so position 5 picks wall5 straight away.
		item(maker, 5).performClick();
		assertEquals("wall5", DrawPicture.allPicBack.get(0).name);
		assertFalse(DrawPicture.allPicBack.get(0).isCanEat());
		assertEquals(0, FoodMaker.backgroundID);

		// Category 0, position 0 is wall0, which becomes the background; history records 1 for it.
		pick(maker, 0, 0);
		assertEquals("wall0", DrawPicture.allPic.get(1).name);
		assertEquals(R.drawable.wall0, FoodMaker.backgroundID);
		assertEquals(R.drawable.wall0, shadowOf(canvas(maker).getBackground()).getCreatedFromResId());
		assertEquals(Arrays.asList(1), DrawPicture.allPicHistory);
	}

	@Test
	public void iceCreamGoesToItsLayerAndTheMirrorRepeatsItems87To94() {
		FoodMaker maker = open();
		pick(maker, 1, 61);
		assertEquals("icecream71", DrawPicture.allPicBack.get(5).name);
		// The mirror adds nothing after icecream71, so the back layer stays at 6 entries.
		click(maker, R.id.button3);
		assertEquals(6, DrawPicture.allPicBack.size());

		pick(maker, 1, 77);
		assertEquals("icecream87", DrawPicture.allPic.get(5).name);
		click(maker, R.id.button3);
		assertEquals("icecream87", DrawPicture.allPic.get(6).name);
		// History reads 1 for the first ice cream, then 0 for item 87 and 0 for its mirror copy.
		assertEquals(Arrays.asList(1, 0, 0), DrawPicture.allPicHistory);
	}

	@Test
	public void theOtherCategoriesFillTheirLayersAndTheMirrorRepeatsTheLast() {
		FoodMaker maker = open();
		// Item positions for categories 2 to 7; category 4 onward is on the second flipper page,
		// so button5 is pressed before it.
		int[] positions = {61, 50, 61, 61, 40, 61};
		for (int c = 2; c < 8; c++) {
			if (c == 4) click(maker, R.id.button5);
			pick(maker, c, positions[c - 2]);
		}
		click(maker, R.id.button3);

		List<ArrayList<Picture>> layers = Arrays.asList(DrawPicture.allPicBack2, DrawPicture.allPicBack3,
				DrawPicture.allPicBack4, DrawPicture.allPicBack5, DrawPicture.allPicBack6, DrawPicture.allPicBack7);
		String[] names = {"skrups71", "toppings50", "goodies71", "grossout71", "extras41", "can71"};
		for (int i = 0; i < names.length; i++) assertEquals(names[i], layers.get(i).get(5).name);
		assertEquals("can71", DrawPicture.allPicBack7.get(6).name);
		// Categories 2 to 7 record codes 3 to 8, plus one more 8 for the mirror copy of the can.
		assertEquals(Arrays.asList(3, 4, 5, 6, 7, 8, 8), DrawPicture.allPicHistory);
	}

	@Test
	public void theMirrorStillRepeatsAfterARotation() {
		open();
		ActivityController<FoodMaker> run = Robolectric.buildActivity(FoodMaker.class, started).setup();
		pick(run.get(), 2, 0);
		// recreate rebuilds the activity the way a rotation would; the mirror must still remember
		// the last pick.
		FoodMaker maker = run.recreate().get();
		click(maker, R.id.button3);
		assertEquals("skrups0", DrawPicture.allPicBack2.get(DrawPicture.allPicBack2.size() - 1).name);
		// Code 3 for the syrup and 3 again for its copy.
		assertEquals(Arrays.asList(3, 3), DrawPicture.allPicHistory);
	}

	@Test
	public void touchSelectsAnItemShowsTheBarAndDragMovesIt() {
		FoodMaker maker = open();
		View bar = maker.findViewById(R.id.linearlayoutforButtorLine);
		pick(maker, 1, 77);
		Picture cream = DrawPicture.allPic.get(5);
		int x = cream.getCoordX(), y = cream.getCoordY();
		// Drags by (20, 10) from a point inside the item.
		drag(maker, cream, 20, 10);
		frame(maker);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(x + 20, cream.getCoordX());
		assertEquals(y + 10, cream.getCoordY());
		// a drag that starts on no item moves nothing
		touch(maker, MotionEvent.ACTION_DOWN, 2, 2);
		touch(maker, MotionEvent.ACTION_MOVE, 40, 40);
		assertEquals(x + 20, cream.getCoordX());

		pick(maker, 2, 0);
		// Picking a new item hides the bar until something is touched.
		assertEquals(View.GONE, bar.getVisibility());
		Picture syrup = DrawPicture.allPicBack2.get(5);
		int sx = syrup.getCoordX();
		drag(maker, syrup, -30, 0);
		// The drag selected the syrup at index 5 of its layer and moved only it; the ice cream
		// stays where it was.
		assertEquals(5, DrawPicture.selectedLayerBack2);
		assertEquals(sx - 30, syrup.getCoordX());
		assertEquals(x + 20, cream.getCoordX());
	}

	@Test
	public void aTouchRightOfAPictureMissesIt() {
		FoodMaker maker = open();
		pick(maker, 1, 77);
		pick(maker, 1, 61);
		Picture front = DrawPicture.allPic.get(5), back = DrawPicture.allPicBack.get(5);
		// Moves the back item well below the front one, so a touch beside one cannot land on the
		// other.
		back.setCoordY(front.getCoordY() + front.getHeight() + 50);
		for (Picture p : new Picture[] { front, back }) {
			// 40 pixels past the right edge; both selection indices must stay 0.
			touch(maker, MotionEvent.ACTION_DOWN, p.getCoordX() + p.getWidth() + 40, p.getCoordY() + 5);
			assertEquals(0, DrawPicture.selectedLayer);
			assertEquals(0, DrawPicture.selectedLayerBack);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theTransformBarActsOnTheSelection() {
		FoodMaker maker = open();
		pick(maker, 3, 0);
		Picture top = DrawPicture.allPicBack3.get(5);
		drag(maker, top, 0, 0);
		frame(maker);

		click(maker, R.id.Color);
		assertEquals(View.VISIBLE, maker.findViewById(R.id.tableLayoutColor).getVisibility());
		click(maker, R.id.c8);
		assertEquals(View.GONE, maker.findViewById(R.id.tableLayoutColor).getVisibility());
		ColorMatrix m = new ColorMatrix();
		((ColorMatrixColorFilter) top.getPaint().getColorFilter()).getColorMatrix(m);
		// Colour c8 puts 27/255 in the first entry of the matrix, the red scale.
		assertEquals(27 / 255f, m.getArray()[0], 1e-6f);

		int w = top.getWidth(), h = top.getHeight();
		click(maker, R.id.ZoomIn);
		frame(maker);
		// Zoom in adds 5 pixels to the width and the height, and zoom out takes them off again.
		assertEquals(w + 5, top.getWidth());
		assertEquals(h + 5, top.getHeight());
		click(maker, R.id.ZoomOut);
		frame(maker);
		assertEquals(w, top.getWidth());

		click(maker, R.id.TapToLock);
		assertTrue(top.getLocked());
		int x = top.getCoordX();
		// A locked item ignores the drag, and X leaves it in its layer.
		drag(maker, top, 30, 0);
		assertEquals(x, top.getCoordX());
		assertEquals(R.drawable.lockbotton, resId(maker.findViewById(R.id.TapToLock)));
		click(maker, R.id.X);
		assertSame(top, DrawPicture.allPicBack3.get(5));
		click(maker, R.id.TapToLock);
		assertFalse(top.getLocked());

		click(maker, R.id.Flip);
		frame(maker);
		assertTrue(top.getFliped());
		// Flipping stores the width as negative, here -w, and flipObjFoward stays false.
		assertEquals(-w, top.getWidth());
		assertFalse(FoodMaker.flipObjFoward);

		click(maker, R.id.X);
		// Once unlocked, X removes the item, leaving 5 entries, and hides the bar.
		assertEquals(5, DrawPicture.allPicBack3.size());
		assertEquals(View.GONE, maker.findViewById(R.id.linearlayoutforButtorLine).getVisibility());
	}

	@Test
	public void undoRemovesTheLastItemAndStartOverClearsAll() {
		FoodMaker maker = open();
		// Dish table item 0, then wall 5, syrup 0 and topping 0.
		item(maker, 0).performClick();
		pick(maker, 0, 5);
		pick(maker, 2, 0);
		pick(maker, 3, 0);
		// Undo removes the topping, taking that layer back to 5, while the syrup layer stays at 6;
		// the history drops to [1, 3].
		click(maker, R.id.button4);
		assertEquals(5, DrawPicture.allPicBack3.size());
		assertEquals(6, DrawPicture.allPicBack2.size());
		assertEquals(Arrays.asList(1, 3), DrawPicture.allPicHistory);

		// an ice cream (87 to 94) goes to allPic, recorded as 0, and undoes like the other layers
		pick(maker, 1, 79);
		pick(maker, 2, 3);
		// Two undos remove syrup 3 and then ice cream 89, bringing the history back to [1, 3].
		click(maker, R.id.button4);
		click(maker, R.id.button4);
		assertEquals(Arrays.asList(1, 3), DrawPicture.allPicHistory);
		for (Picture p : DrawPicture.allPic) assertTrue(p == null || !"icecream89".equals(p.name));

		// Start over empties every layer and the history and puts the pink wall back.
		click(maker, R.id.button2);
		DrawPicture.buildArray();
		for (ArrayList<?> layer : DrawPicture.allPicArray) assertTrue(layer.isEmpty());
		assertTrue(DrawPicture.allPicHistory.isEmpty());
		assertEquals(0, FoodMaker.backgroundID);
		assertEquals(R.drawable.pink_wall, shadowOf(canvas(maker).getBackground()).getCreatedFromResId());
	}

	@Test
	public void nextOnTheSecondPageSavesTheLayersAndOpensTheEatScreen() {
		FoodMaker maker = open();
		pick(maker, 2, 0);
		// The first Next turns to page 2; the second saves the layers and opens the eat screen.
		click(maker, R.id.button5);
		click(maker, R.id.button5);

		Intent eat = shadowOf(maker).getNextStartedActivity();
		assertEquals(FoodHandler.class.getName(), eat.getComponent().getClassName());
		assertEquals(started.getIntExtra("canvasHeight", -1), eat.getIntExtra("canvasHeight", 0));
		DataRepository repo = (DataRepository) RuntimeEnvironment.getApplication();
		// The syrup layer is saved as picture group 3, and the first group holds 2 entries.
		assertEquals("skrups0", repo.getPictureGroup3().get(5).name);
		assertEquals(2, repo.getPictureGroup().size());
	}

	@Test
	public void backOnTheFirstPageAndTheBackKeyLeaveTheEditor() {
		FoodMaker maker = open();
		// Back on page 1 returns to the start screen with CLEAR_TOP set and finishes the editor.
		click(maker, R.id.button1);
		Intent home = shadowOf(maker).getNextStartedActivity();
		assertEquals(CakeMaker2Activity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(maker.isFinishing());

		FoodMaker again = open();
		// The back key is sent through the activity's normal key path.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}
}
