/*
 * On a TRUE answer, opens the profile screen for the signed-in account; any other answer does
 * nothing.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.ui.view.buddy.profile.BTBuddyProfileActivity;
import com.btalk.core.AccountSession;
import com.btalk.ui.control.BBPopupDialogListener;

final class ReminderDialogListener implements BBPopupDialogListener {

	private final BTBuddyFlipView view;

	ReminderDialogListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object confirmed) {
		if (Boolean.TRUE.equals(confirmed)) {
			// The session id is cast to int to fit showProfile, so an id outside int range would
			// be cut short.
			BTBuddyProfileActivity.showProfile(view.getContext(), (int) AccountSession.getInstance().getUserId());
		}
	}
}
