/*
 * Opens the profile screen for the user at index 0 of the shared profile manager, using the flip
 * view's context. The profile screen then loads that user's details itself.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.zalsabex.ui.view.buddy.profile.BTBuddyProfileActivity;

final class InfoClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	InfoClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		BTBuddyProfileActivity.showProfile(view.getContext(), BBBuddyProfileManager.getInstance().getUser(0).getUserId());
	}
}
