/* Stand-in for the AdMob SDK (not the real library): shows no ad; an empty View the banner's size. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize mAdSize;
	private AdRequest mLastRequest;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		this.mAdSize = pAdSize;
	}

	public AdSize getAdSize() {
		return this.mAdSize;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mLastRequest = pAdRequest;
	}

	public void destroy() {
		this.mLastRequest = null;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(this.mAdSize.getWidth() * density), pWidthMeasureSpec),
				resolveSize(Math.round(this.mAdSize.getHeight() * density), pHeightMeasureSpec));
	}
}
