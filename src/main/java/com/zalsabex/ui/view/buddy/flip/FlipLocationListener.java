/*
 * On each location update, ignores the given location and asks the flip view to refresh its
 * location with argument 0.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.locationservice.location.LocationUpdateListener;

final class FlipLocationListener implements LocationUpdateListener {

	private final BTBuddyFlipView view;

	FlipLocationListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object location) {
		view.refreshLocation(0);
	}
}
