/*
 * Opens the profile screen for the author of the post shown in the detail view.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.ui.view.buddy.profile.BTBuddyProfileActivity;

class AvatarClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	AvatarClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		BTBuddyProfileActivity.showProfile(v.getContext(), view.buzzItem.getUserId());
	}
}
