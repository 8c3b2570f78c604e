/*
 * On any event, whatever its data, moves the flip view on to the next profile with argument true.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.event.ChatEventObserver;

final class FlipRequestErrorObserver implements ChatEventObserver {

	private final BTBuddyFlipView view;

	FlipRequestErrorObserver(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		view.showNextUser(true);
	}
}
