/*
 * Runs CustomListView under Robolectric to check how its recitation player and page list work
 * together. Each recitation's length is registered first, so the shadow player can prepare and
 * play. The tests then advance the main looper's clock and check the page the list selects at each
 * point. They also press the set button to pause and resume, press back to finish, and pause the
 * activity. They read the activity's mp and list fields directly, so those fields must stay
 * reachable from this package.
 */
package com.velsario.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CustomListViewTest {
	private ActivityController<CustomListView> controller;
	private CustomListView activity;

	/** The host's part: Robolectric's player has no decoder, so it is told each recitation's length. */
	@Before
	public void registerRecitations() {
		register(R.raw.ayatal_e_kursi, 49657);
		register(R.raw.dua_e_qanoot, 56277);
	}

	private static void register(int raw, int durationMs) {
		// The URI is built from the package name and raw id; if it differs from the data source
		// the activity gives its player, the shadow finds no media info for it. The 0 is the
		// preparation delay, so prepare completes at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velsario.dua/" + raw),
				new ShadowMediaPlayer.MediaInfo(durationMs, 0));
	}

	private void open(Intent intent) {
		// setup() takes the activity through create, start and resume, so playback can already be
		// running when this returns.
		controller = Robolectric.buildActivity(CustomListView.class, intent).setup();
		activity = controller.get();
	}

	/** Plays on to each time (ms) and checks the page that the list stands on there. */
	private void assertPagesFollow(int pages, int... times) {
		// Playback must be running straight after setup, before the clock moves at all.
		assertTrue(activity.mp.isPlaying());
		assertEquals(pages, activity.list.getAdapter().getCount());
		// now holds the clock so each idle moves only the gap: for times 3500 and then 11000, it
		// idles 3500 ms and then 7500 ms. The array's index is the expected page, so times must
		// rise.
		int now = 0;
		for (int page = 0; page < times.length; page++) {
			ShadowLooper.idleMainLooper(times[page] - now, TimeUnit.MILLISECONDS);
			now = times[page];
			assertEquals("at " + now + " ms", page, activity.list.getSelectedItemPosition());
		}
	}

	/** Moves the list by hand and plays on: the list must stay where it was put. */
	private void assertStopsFollowing() {
		// The hand-set page 5 must survive ten seconds of looper time, so nothing driven by
		// playback may reselect the list meanwhile.
		activity.list.setSelection(5);
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(5, activity.list.getSelectedItemPosition());
	}

	private int iconOf(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void checkOnePlaysAyatalKursiOverEightPages() {
		open(new Intent().putExtra("check", 1));
		// Eight times for eight pages, each inside its page's span of the 49657 ms recitation;
		// 48000 falls just before the end.
		assertPagesFollow(8, 3500, 11000, 18000, 25000, 33000, 40000, 44500, 48000);
	}

	@Test
	public void otherChecksPlayDuaEQanootOverNinePages() {
		open(new Intent().putExtra("check", 2));
		assertPagesFollow(9, 2000, 6500, 13000, 20000, 24500, 30000, 37000, 42500, 50000);
		// An intent with no check extra takes the same recitation as check 2, so only its first
		// two pages are checked again.
		open(new Intent());
		assertPagesFollow(9, 2000, 6500);
	}

	@Test
	public void setPausesAndResumes() {
		open(new Intent().putExtra("check", 1));
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		activity.findViewById(R.id.set).performClick();
		assertFalse(activity.mp.isPlaying());
		assertEquals(R.drawable.play, iconOf(R.id.set));
		// The position is compared after ten more seconds, which shows the player itself stopped,
		// not just the list.
		int held = activity.mp.getCurrentPosition();
		assertStopsFollowing();
		assertEquals(held, activity.mp.getCurrentPosition());

		activity.findViewById(R.id.set).performClick();
		assertTrue(activity.mp.isPlaying());
		assertEquals(R.drawable.pause, iconOf(R.id.set));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Resumed from about 3 s, one more second plays to about 4 s, so page 0 is expected there
		// and the list follows again after being set to 5.
		assertEquals(0, activity.list.getSelectedItemPosition());
	}

	/** After the recitation has ended, play starts it again, and pause stops the list following. */
	@Test
	public void playAfterTheEndThenPauseStopsFollowing() {
		open(new Intent().putExtra("check", 1));
		// Fifty seconds passes the 49657 ms registered for check 1, so the recitation has
		// completed.
		ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
		assertFalse(activity.mp.isPlaying());
		activity.findViewById(R.id.set).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		activity.findViewById(R.id.set).performClick();
		assertStopsFollowing();
	}

	@Test
	public void backFinishesAndLeavingStopsPlayback() {
		open(new Intent().putExtra("check", 1));
		activity.findViewById(R.id.bk).performClick();
		assertTrue(activity.isFinishing());
		// Driving onPause must leave the player PAUSED, not stopped or released.
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.mp).getState());
		assertStopsFollowing();
	}

	/** Coming back to the screen, play goes on from where the recitation was left. */
	@Test
	public void returningAndPressingPlayResumes() {
		open(new Intent().putExtra("check", 1));
		// As on a device, a call that the player's state doesn't allow puts it in error.
		shadowOf(activity.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
		controller.pause().resume();
		activity.findViewById(R.id.set).performClick();
		assertTrue(activity.mp.isPlaying());
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		// Twelve seconds before leaving plus six after resuming reaches about 18 s, which the
		// check-1 timeline puts on page 2; a restart from 0 would show page 1 instead.
		assertEquals(2, activity.list.getSelectedItemPosition());
	}
}
