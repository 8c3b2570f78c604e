/*
 * Dialog callback for the like confirmation. Only Boolean.TRUE records the like for the stored
 * user, shows the match dialog and moves on; any other answer, null included, does nothing.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.ui.control.BBPopupDialogListener;

final class LikeConfirmListener implements BBPopupDialogListener {

	private final BTBuddyFlipView view;
	int userId;

	LikeConfirmListener(BTBuddyFlipView view, int userId) {
		this.view = view;
		this.userId = userId;
	}

	@Override
	public void onEvent(Object confirmed) {
		if (Boolean.TRUE.equals(confirmed)) {
			view.onUserLiked(userId);
			view.showMatchDialog(userId);
			view.showNextUser(false);
		}
	}
}
