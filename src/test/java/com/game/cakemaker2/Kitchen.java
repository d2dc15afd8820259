package com.game.cakemaker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.game.cakemaker2.ui.DrawPicture;
import com.torlarix.android.cake2.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test help for the eat screen and the fridge: the device's file layout, and cakes made with the
 * editor's own buttons.
 */
final class Kitchen {

	/**
	 * Category indices for cake(): button picks[i] % 4 on flipper page picks[i] / 4.
	 */
	static final int DISH = 0, ICECREAM = 1;

	ActivityController<FoodMaker> maker;
	/** The editor's Next, Next: the eat screen's intent. */
	Intent eat;

	/**
	 * The game names its files "data/data/<package>/files/", from the working directory, which is
	 * / on a device; here the working directory is target/device, where this links
	 * data/data/<package> to the test's own data dir. Also starts the editor's static layers empty
	 * and points outpath at this test's external storage.
	 */
	static void lay() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A relative path, so it resolves against the working directory.
		File link = new File("data/data", app.getPackageName());
		link.getParentFile().mkdirs();
		// Removes the link left by an earlier test; otherwise createSymbolicLink throws
		// FileAlreadyExistsException.
		Files.deleteIfExists(link.toPath());
		Files.createSymbolicLink(link.toPath(), new File(app.getApplicationInfo().dataDir).toPath());
		// These static layers outlive each test in the same JVM, so a new cake would stack on the
		// old one.
		for (ArrayList<?> layer : new ArrayList<?>[] { DrawPicture.allPic, DrawPicture.allPicBack, DrawPicture.allPicBack1,
				DrawPicture.allPicBack2, DrawPicture.allPicBack3, DrawPicture.allPicBack4, DrawPicture.allPicBack5,
				DrawPicture.allPicBack6, DrawPicture.allPicBack7, DrawPicture.allPicHistory })
			layer.clear();
		FoodMaker.backgroundID = 0;
		FoodMaker.userHasDeleted = false;
		// All three screens share one output dir, so mail from either fridge screen lands in the
		// same place.
		String out = Environment.getExternalStorageDirectory() + "/cakemaker2";
		FoodHandler.outpath = out;
		FridgeEat.outpath = out;
		FridgeHandler.outpath = out;
	}

	/**
	 * Starts the game, presses Start and, for each pair of picks, a category button (0 dish .. 7
	 * veg) and the item at that position of its table; then Next, Next.
	 */
	static Kitchen cake(int... picks) {
		CakeMaker2Activity start = Robolectric.buildActivity(CakeMaker2Activity.class).setup().get();
		start.findViewById(R.id.startGameButton).performClick();
		Kitchen k = new Kitchen();
		k.maker = Robolectric.buildActivity(FoodMaker.class, shadowOf(start).getNextStartedActivity()).setup();
		FoodMaker m = k.maker.get();
		ViewFlipper flipper = (ViewFlipper) m.findViewById(R.id.flipper);
		ViewGroup selector = (ViewGroup) m.findViewById(R.id.materialSelector);
		// Picks come in pairs; an odd count reads past the end of the array.
		for (int i = 0; i < picks.length; i += 2) {
			// the dish table is open when the editor starts; its button would close it
			if (!(picks[i] == DISH && selector.getVisibility() == View.VISIBLE))
				((ViewGroup) flipper.getChildAt(picks[i] / 4)).getChildAt(picks[i] % 4).performClick();
			TableLayout table = (TableLayout) selector.getChildAt(0);
			((TableRow) table.getChildAt(picks[i + 1] / 4)).getChildAt(picks[i + 1] % 4).performClick();
		}
		m.findViewById(R.id.button5).performClick();
		m.findViewById(R.id.button5).performClick();
		// Null if the second Next started nothing.
		k.eat = shadowOf(m).getNextStartedActivity();
		return k;
	}

	/** A file in the app's files, where the game keeps its saved cakes. */
	static File saved(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	/** The stream of the intent that the activity's last chooser offers. */
	static Uri chosenStream(Activity a) {
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
	}

	static Bitmap art(int id) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
	}

	static int middle(int id) {
		Bitmap b = art(id);
		// The middle pixel stands for the colour of a plain drawable.
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** The game decodes walls as RGB_565, which moves a colour by a few steps. */
	static void assertNear(int expected, int actual) {
		// Checks alpha and each colour byte separately; a difference of up to 8 covers the 5-bit
		// red and blue of RGB_565.
		for (int shift = 0; shift < 32; shift += 8)
			assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
					Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 8);
	}

	/** A tap (down and up) at x, y, each followed by a frame; returns the last frame. */
	static Bitmap tap(View v, int x, int y) {
		// The view must be laid out; a zero width or height makes createBitmap throw.
		Bitmap frame = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
			// Cleared to transparent so nothing from the earlier frame remains.
			frame.eraseColor(0);
			v.draw(new Canvas(frame));
		}
		return frame;
	}
}
