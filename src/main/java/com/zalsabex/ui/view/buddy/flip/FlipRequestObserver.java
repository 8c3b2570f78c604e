package com.zalsabex.ui.view.buddy.flip;

import com.btalk.event.ChatEventObserver;

final class FlipRequestObserver implements ChatEventObserver {

	private final BTBuddyFlipView view;

	FlipRequestObserver(BTBuddyFlipView view) {
		this.view = view;
	}

	/** The manager posts how many people it queued; none means none are left. */
	@Override
	public void onEvent(Object added) {
		if (Integer.valueOf(0).equals(added)) {
			view.showNextUser(true);
		} else {
			view.reloadFlip();
		}
	}
}
