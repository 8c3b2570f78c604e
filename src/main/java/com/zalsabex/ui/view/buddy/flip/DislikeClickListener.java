/*
 * Records a dislike for the profile at index 0 of the shared profile manager, then moves the flip
 * view on to the next profile with argument false.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.flip.data.BBBuddyProfileManager;

final class DislikeClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	DislikeClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.onUserDisliked(BBBuddyProfileManager.getInstance().getUser(0).getUserId());
		view.showNextUser(false);
	}
}
