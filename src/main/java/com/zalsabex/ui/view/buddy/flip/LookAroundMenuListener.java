/*
 * Wraps a single menu choice, which must be an Integer, into the three-value array
 * LookAroundListener expects. It keeps the current region and distance filters, so only the first
 * value changes.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.event.ChatEventObserver;

final class LookAroundMenuListener implements ChatEventObserver {

	private final BTBuddyFlipView view;

	LookAroundMenuListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		BBBuddyProfileManager manager = BBBuddyProfileManager.getInstance();
		view.lookAroundListener.onEvent(new int[] { (Integer) data, manager.getRegionFilter(), manager.getDistanceFilter() });
	}
}
