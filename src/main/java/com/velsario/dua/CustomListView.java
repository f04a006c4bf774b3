/*
 * Plays one of two bundled audio tracks and shows its page images in a scrolling list, choosing
 * the track and image set from the integer "check" extra: 1 selects the first set, any other value
 * the second. While audio plays, a Handler-posted Runnable re-posts itself every 150 ms, reads the
 * playback position and scrolls the list to the matching page. The play/pause button starts or
 * stops both the player and that polling chain, while onPause pauses and onDestroy releases the
 * shared MediaPlayer. An interstitial ad starts loading on creation and is shown from its loaded
 * callback.
 */
package com.velsario.dua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CustomListView extends Activity implements OnClickListener {
	ListView list;
	ImageView back;
	ImageView playPause;
	/**
	 * Created in onCreate and released in onDestroy; every other method assumes it exists and has
	 * not been released.
	 */
	MediaPlayer mp;
	/**
	 * Replaced on each polling tick, so onClick and onPause cancel whichever Runnable is stored
	 * here at that moment.
	 */
	Runnable runable;
	Handler handler;
	InterstitialAd interstitialAd;
	Toast toast;
	/**
	 * Copy of the "check" extra: 1 selects the first page set and its timings, any other value the
	 * second.
	 */
	int check;
	/**
	 * Page index that changeImage selects and then advances by one per matching call.
	 */
	int i = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.adMobId1));
		
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as it finishes loading, so it can appear at any point after
				// the page display has started.
				displayintertitial();
				
				
			}
		});
		
		
		
		
		back = findViewById(R.id.bk);
		playPause = findViewById(R.id.set);
		list = findViewById(R.id.list);

		back.setOnClickListener(this);
		playPause.setOnClickListener(this);

		Intent i = getIntent();
		// Defaults to 0 when the extra is absent, and 0 takes the else branch.
		check = i.getIntExtra("check", 0);

		if (check == 1) {

			mp = MediaPlayer.create(CustomListView.this, R.raw.ayatal_e_kursi);
			mp.start();
			
			list.setAdapter(new CustomListViewAdapter(ayatalKursiPages));
			// Starts the 150 ms polling that keeps the visible page in step with the audio just
			// started.
			myCheckPoint();
		}
		else
		{

			mp = MediaPlayer.create(CustomListView.this, R.raw.dua_e_qanoot);
			mp.start();
			list.setAdapter(new CustomListViewAdapter(duaQanootPages));
			myCheckPoint();
		}
	}
	
	
	
	
	public void displayintertitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Index n of this array is the page selected for the nth time window in the check == 1 branch
	 * of checkAndChangeImage.
	 */
	int[] ayatalKursiPages = { R.drawable.ayatulkursi01, R.drawable.ayatulkursi02, R.drawable.ayatulkursi03,
			R.drawable.ayatulkursi04, R.drawable.ayatulkursi05, R.drawable.ayatulkursi06, R.drawable.ayatulkursi07,
			R.drawable.ayatulkursi08, };

	int[] duaQanootPages = { R.drawable.duaqunoont01, R.drawable.duaqunoont02, R.drawable.duaqunoont03,
			R.drawable.duaqunoont04, R.drawable.duaqunoont05, R.drawable.duaqunoont06, R.drawable.duaqunoont07,
			R.drawable.duaqunoont08, R.drawable.duaqunoont09 };

	/**
	 * Adapter over drawable resource ids: each position shows one image, and getItem and getItemId
	 * both return the position itself.
	 */
	private class CustomListViewAdapter extends BaseAdapter {
		int[] pages;

		public CustomListViewAdapter(int[] pages) {
			super();

			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflates a fresh row on every call instead of reusing convertView.
			View row = inflater.inflate(R.layout.itemlayout, parent, false);
			ImageView image1 = row.findViewById(R.id.imageView1);
			image1.setImageResource(pages[position]);
			return row;
		}
	}

	private void showToast(String data) {
		// Cancels a toast still on screen before showing the new one, so rapid calls replace the
		// message instead of queueing it.
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT);
		toast.show();
	}

	// Scrolls the list to the page matching the current playback position (ms)
	private void checkAndChangeImage() {
		// Position in ms, matched with strict bounds; for example, 18000 with check == 1 lies
		// between 16300 and 21000 and selects page 2.
		int value = mp.getCurrentPosition();
		if (check == 1) {
			if (value > 0 && value < 7000) {
				list.setSelection(0);
			} else if (value > 7000 && value < 16300) {
				list.setSelection(0);
				list.setSelection(2);
				// The last call wins, so this window leaves page 1 selected.
				list.setSelection(1);
			} else if (value > 16300 && value < 21000) {
				list.setSelection(2);
			} else if (value > 21000 && value < 29300) {
				list.setSelection(3);
			} else if (value > 29000 && value < 38000) {
				list.setSelection(4);
			} else if (value > 38000 && value < 43000) {
				list.setSelection(5);
			} else if (value > 43000 && value < 46000) {
				list.setSelection(6);
			} else if (value > 46000 && value < 49657) {
				list.setSelection(7);
			}

		} else {
			// This set covers nine pages, indices 0 to 8, matching the nine images in duaQanootPages.
			if (value > 0 && value < 4900) {
				list.setSelection(0);
			} else if (value > 4900 && value < 8300) {
				list.setSelection(1);
			} else if (value > 8300 && value < 18000) {
				list.setSelection(2);
			} else if (value > 18000 && value < 22000) {
				list.setSelection(3);
			} else if (value > 22000 && value < 27000) {
				list.setSelection(4);
			} else if (value > 27000 && value < 34000) {
				list.setSelection(5);
			} else if (value > 34000 && value < 41000) {
				list.setSelection(6);
			} else if (value > 41000 && value < 44000) {
				list.setSelection(7);
			} else if (value > 44000 && value < 56277) {
				list.setSelection(8);
			}

			// Runs on every tick in this branch, whether or not a window matched.
			list.clearFocus();
			list.requestFocus();

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bk:
			finish();
			break;

		case R.id.set:

			// isPlaying decides the toggle: a playing track is paused and its polling cancelled,
			// and a paused one resumes where it stopped.
			if (mp.isPlaying()) {
				// Stopping
				((ImageView) v).setImageResource(R.drawable.play);
				handler.removeCallbacks(runable);
				mp.pause();

			} else {
				// Playing
				((ImageView) v).setImageResource(R.drawable.pause);
				mp.start();
				// Needed because the chain stops re-posting itself once isPlaying has turned
				// false.
				myCheckPoint();
			}

			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mp.isPlaying()) {
		}
		// Playback is paused, so that play can go on from there, and polling is cancelled,
		// whenever the screen leaves the foreground.
		mp.pause();
		handler.removeCallbacks(runable);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After release, mp must not be used again.
		mp.release();
	}

	// Polls the playback position every 150 ms
	private void myCheckPoint() {
		// Each tick replaces handler and runable with new instances and posts once, while the
		// audio plays, so one chain runs and removeCallbacks on these fields cancels it.
		handler = new Handler();
		runable = new Runnable() {
			@Override
			public void run() {
				// Updates the page first and re-posts only while playing, so when the track ends
				// one last tick runs and the chain stops.
				checkAndChangeImage();
				if (mp.isPlaying()) {
					myCheckPoint();
				}
			}
		};
		handler.postDelayed(runable, 150);
	}

	/**
	 * While check == 1, shows the position as a toast and, within the first 10000 ms, selects page
	 * i and then advances i; for example, calls at 500, 2500 and 4500 ms select pages 0, 1 and 2.
	 */
	private void changeImage() {
		if (check == 1) {
			int pos = mp.getCurrentPosition();
			showToast(pos + "");

			if ((pos >= 0 && pos <= 2000)) {
				list.setSelection(i);
				i++;
			} else if ((pos >= 2001 && pos <= 4000)) {
				list.setSelection(i);
				i++;
			} else if ((pos >= 4001 && pos <= 6000)) {
				list.setSelection(i);
				i++;
			} else if ((pos >= 6001 && pos <= 8000)) {
				list.setSelection(i);
				i++;
			} else if ((pos >= 8001 && pos <= 10000)) {
				list.setSelection(i);
				i++;
			}

		}

	}
}
