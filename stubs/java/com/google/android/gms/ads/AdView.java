/*
 * Stand-in for the ads SDK's banner view (an ad service is not rebuilt here). It takes its place
 * in the layout and accepts a request; no ad is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty body here, unlike the SDK's AdView, which requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
