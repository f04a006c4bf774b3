/*
 * Home screen that shows an ad banner and five image buttons. Two buttons open CustomListView with
 * a "check" extra of 1 or 2, which picks the audio and page set that screen plays. The other three
 * go through the activity's own onClick, which shares a store link, opens the app's store page or
 * opens a developer listing.
 */
package com.velsario.dua;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements OnClickListener {

	private AdView adview;
	private LinearLayout adLayout;
	private InterstitialAd interstitialAd;

	/**
	 * Looked up in initialize, which must run before any listener is attached.
	 */
	ImageView ayaat, dua, share, moreApps, rate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));

		adLayout = findViewById(R.id.adLayout);
		// The banner joins the layout before loadAd, so it shows once the request completes.
		adLayout.addView(adview);

		adview.loadAd(new AdRequest.Builder().build());

		initialize();

		share.setOnClickListener(this);
		moreApps.setOnClickListener(this);
		rate.setOnClickListener(this);

		ayaat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, CustomListView.class);
				i.putExtra("check", 1);
				startActivity(i);
			}
		});

		dua.setOnClickListener(new OnClickListener() {
			InterstitialAd interstitialAd;

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, CustomListView.class);
				// CustomListView treats any value other than 1 as its second set, so this 2
				// selects the second audio and pages.
				i.putExtra("check", 2);
				startActivity(i);
			}
		});

	}

	private void initialize() {
		ayaat = findViewById(R.id.at);
		dua = findViewById(R.id.de);
		share = findViewById(R.id.sh);
		moreApps = findViewById(R.id.t);
		rate = findViewById(R.id.rat);

	}

	@Override
	public void onClick(View v) {

		// Only the three ids registered with this listener reach the switch, and each case starts
		// an external activity.
		switch (v.getId()) {

		case R.id.sh:
			String url = "https://play.google.com/store/apps/details?id=com.velsario.dua";

			Intent shareIntent = new Intent(Intent.ACTION_SEND);

			shareIntent.setType("text/plain");
			// Marks the activity started for sharing so it is cleared from this task when the task
			// is reset from the launcher.
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Ayatal-Kursi and Dua-e-Qanoot");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Ayatal-Kursi and Dua-e-Qanoot   Available here..Play Link " + url);
			// The chooser lets the user pick from the apps that accept text/plain.
			startActivity(Intent.createChooser(shareIntent, "Share this app via"));
			break;

		case R.id.rat:
			Intent myAppIntent = new Intent(Intent.ACTION_VIEW);
			myAppIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.velsario.dua"));
			startActivity(myAppIntent);

			break;

		case R.id.t:
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
			startActivity(i);

			break;
		}

	}

}
