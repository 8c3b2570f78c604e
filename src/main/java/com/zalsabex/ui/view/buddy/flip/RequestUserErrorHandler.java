/*
 * When a user request fails, sets that user's status to 0 in the profile manager and reloads the
 * flip view. The event data must be an Integer id.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.event.notification.NotificationHandler;

final class RequestUserErrorHandler implements NotificationHandler {

	private final BTBuddyFlipView view;

	RequestUserErrorHandler(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object userId) {
		BBBuddyProfileManager.getInstance().setUserStatus((Integer) userId, 0);
		view.reloadFlip();
	}
}
