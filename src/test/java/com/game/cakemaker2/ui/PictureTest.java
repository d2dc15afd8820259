/*
 * Checks that a Picture reports the size of the bitmap it actually loads, on a large screen and
 * again after clearImg forces a reload. Checks that a StorePicture survives Java serialization
 * with its resource id but not its Paint.
 */
package com.game.cakemaker2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;

import com.torlarix.android.cake2.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

	/** A 600x1024 mdpi screen is a large one: the image is fitted to a bounding square. */
	@Test
	@Config(qualifiers = "w600dp-h1024dp-mdpi")
	public void onALargeScreenEachLoadGivesTheSizeOfTheBitmapItDraws() {
		Context app = RuntimeEnvironment.getApplication();
		// The Point gives the picture's coordinates and the string is its name.
		Picture p = new Picture(app, app.getResources(), R.drawable.icecream0, new Point(0, 0), "test");
		Bitmap first = p.getImg();
		assertEquals(first.getWidth(), p.getWidth());
		assertEquals(first.getHeight(), p.getHeight());

		// After clearImg, getImg loads the bitmap again, and both the new bitmap and getWidth must
		// match the first load.
		p.clearImg();
		assertEquals(first.getWidth(), p.getImg().getWidth());
		assertEquals(first.getWidth(), p.getWidth());
	}

	@Test
	public void aSnapshotWithAPaintIsWrittenAndReadBack() throws Exception {
		StorePicture s = new StorePicture();
		s.setRid(R.drawable.icecream0);
		s.setPaint(new Paint());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(s);

		StorePicture back = (StorePicture) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(R.drawable.icecream0, back.getRid());
		// The Paint set before writing is not carried through serialization, so the copy read back
		// has none.
		assertNull(back.getPaint());
	}
}
