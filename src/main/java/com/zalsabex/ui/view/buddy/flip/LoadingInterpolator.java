/*
 * Cuts animation progress into twelve equal steps.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.animation.Interpolator;

final class LoadingInterpolator implements Interpolator {

	LoadingInterpolator(BTBuddyFlipView view) {
	}

	@Override
	public float getInterpolation(float input) {
		// Example: 0.5 gives 6/12 = 0.5, 0.49 gives 5/12, about 0.417, and 1.0 gives 1.
		return (int) (input * 12) / 12f;
	}
}
