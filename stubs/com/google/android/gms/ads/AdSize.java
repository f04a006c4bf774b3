// Stand-in for the ads SDK's AdSize: no registry here serves the SDK, and ad services are not rebuilt.
package com.google.android.gms.ads;

public final class AdSize {
	/** The standard banner, 320 x 50 dp: AdView takes its height and the width its layout gives. */
	public static final AdSize BANNER = new AdSize(50);

	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
