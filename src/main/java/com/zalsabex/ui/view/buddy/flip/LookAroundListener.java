/*
 * Applies a filter choice given as an int array of at least three values, then refreshes the
 * filter button and reloads the flip.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.event.ChatEventObserver;

final class LookAroundListener implements ChatEventObserver {

	private final BTBuddyFlipView view;

	LookAroundListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		int[] choice = (int[]) data;
		// The first value is offset by 257 before it is stored; for example, {258, r, d} sets it
		// to 1.
		BBBuddyProfileManager.getInstance().setFilter(choice[0] - 257, choice[1], choice[2]);
		view.updateFilterButton();
		view.reloadFlip();
	}
}
