// Stand-in for the ads SDK's AdListener: no registry here serves the SDK, and ad services are not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
