/*
 * Builds a fresh MainActivity before each test, taps its buttons and reads the intent each tap
 * started. The recitation buttons must open CustomListView with check 1 or 2. Share must wrap a
 * plain-text send in a chooser, and rate and more apps must view their store pages. One test also
 * checks that a banner view is first in the ad slot.
 */
package com.velsario.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.velsario.dua";

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off the queue, so each tap's intent is read
		// once. It gives null if the tap started nothing, and callers then fail on their first use
		// of the result.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsTheBannerInItsSlot() {
		LinearLayout adLayout = activity.findViewById(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void recitationButtonsOpenTheirSet() {
		Intent ayat = tap(R.id.at);
		assertEquals(CustomListView.class.getName(), ayat.getComponent().getClassName());
		// The default 0 tells a missing extra apart from the expected 1 or 2.
		assertEquals(1, ayat.getIntExtra("check", 0));
		Intent dua = tap(R.id.de);
		assertEquals(CustomListView.class.getName(), dua.getComponent().getClassName());
		assertEquals(2, dua.getIntExtra("check", 0));
	}

	@Test
	public void shareOffersAChooserAroundTheStoreLink() {
		Intent chooser = tap(R.id.sh);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// endsWith lets the wording before the store link change while the link itself must stay
		// last.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
	}

	@Test
	public void rateAndMoreAppsViewTheirStorePages() {
		Intent rate = tap(R.id.rat);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE, rate.getDataString());
		Intent more = tap(R.id.t);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", more.getDataString());
	}
}
