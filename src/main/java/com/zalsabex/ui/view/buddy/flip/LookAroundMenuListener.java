package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.event.ChatEventObserver;

/**
 * The menu's choice, 257 males, 258 females or 259 all: stored as the filter status 0, 1 or 2,
 * shown on the button, and people looked for anew.
 */
final class LookAroundMenuListener implements ChatEventObserver {

	private final BTBuddyFlipView view;

	LookAroundMenuListener(BTBuddyFlipView view, byte unused) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		BBBuddyProfileManager manager = BBBuddyProfileManager.getInstance();
		manager.setFilter((Integer) data - 257, manager.getRegionFilter(), manager.getDistanceFilter());
		view.updateFilterButton();
		view.reloadFlip();
	}
}
