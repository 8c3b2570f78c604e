/*
 * Receives the reply to a user info request and reloads the flip view. Neither the user id nor the
 * reply is kept.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.event.ChatEventObserver;

final class UserInfoCallback implements ChatEventObserver {

	private final BTBuddyFlipView view;

	UserInfoCallback(BTBuddyFlipView view, int userId) {
		this.view = view;
	}

	@Override
	public void onEvent(Object userInfo) {
		view.reloadFlip();
	}
}
