/*
 * Opens the MGList activity and checks its table of games, which is built from the stored
 * more-games plist. With settings synced there are 13 rows, and a tap opens the URL of each one
 * checked. Without a sync the table is empty. The back button finishes the activity.
 */
package com.torlarix.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MGListTest {

	@Test
	public void eachGameIsARowThatOpensItsUrlAndBackCloses() {
		// syncSettings copies the bundled plist and images into app storage, which MGList reads
		// when it starts.
		MGSettings.syncSettings(Robolectric.buildActivity(Activity.class).setup().get(), null);

		MGList list = Robolectric.buildActivity(MGList.class).setup().get();

		TableLayout table = list.findViewById(R.id.MoreGamesTable);
		assertEquals(13, table.getChildCount());
		String[] urls = { "http://www.example.com/games/icemaker", "https://www.example.com/facebook", "http://www.example.com/youtube" };
		int[] rows = { 0, 10, 12 };
		for (int i = 0; i < rows.length; i++) {
			View game = ((TableRow) table.getChildAt(rows[i])).getChildAt(0);
			assertNotNull(game.getBackground());
			// Row height scales with screen width, 60 pixels per 320: a screen 480 pixels wide
			// gives 90.
			assertEquals(60 * list.getResources().getDisplayMetrics().widthPixels / 320, game.getLayoutParams().height);
			game.performClick();
			// getNextStartedActivity takes the intent from the shadow's queue, so each check reads
			// the intent its own click started.
			assertEquals(urls[i], shadowOf(list).getNextStartedActivity().getDataString());
		}
		list.findViewById(R.id.BackButton).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void withoutItsPlistTheListOpensEmpty() {
		// This test never syncs, so no plist is stored and no rows are built.
		MGList list = Robolectric.buildActivity(MGList.class).setup().get();

		assertEquals(0, ((TableLayout) list.findViewById(R.id.MoreGamesTable)).getChildCount());
	}
}
