/*
 * Resolves the game's launcher activity from the manifest, checks that it is the start screen, and
 * writes a PNG of the drawn first screen for a person to look at.
 */
package com.game.cakemaker2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as Android's launcher does, from the manifest's MAIN/LAUNCHER activity, and
 * leaves a picture of its first screen in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void theLauncherStartsTheStartScreen() throws Exception {
		// The same MAIN/LAUNCHER query a home screen makes, limited to this package.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		// Exactly one activity in the manifest may answer the launcher.
		assertEquals(1, found.size());

		Class<? extends Activity> start = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		View screen = Robolectric.buildActivity(start, launcher).setup().get().getWindow().getDecorView();

		assertEquals(CakeMaker2Activity.class, start);
		// Lets work posted during start-up finish before the screen is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// Falls back to the working directory when the basedir property is not set.
		try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("basedir", "."), "target/start-screen.png"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
