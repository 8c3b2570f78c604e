/*
 * Moves on to the next profile when the event data equals Integer 0, and reloads the flip view for
 * any other value.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.event.ChatEventObserver;

final class FlipRequestObserver implements ChatEventObserver {

	private final BTBuddyFlipView view;

	FlipRequestObserver(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object added) {
		// equals(0) compares with a boxed Integer, so a Long 0 takes the reload branch, and null
		// data throws.
		if (added.equals(0)) {
			view.showNextUser(true);
		} else {
			view.reloadFlip();
		}
	}
}
