/*
 * Opens the profile screen of the user in a shared card. The detail view passed in is not kept.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.ui.view.buddy.profile.BTBuddyProfileActivity;
import com.btalk.card.CardShareInfo;

final class CardShareClickListener implements View.OnClickListener {
	final CardShareInfo info;

	CardShareClickListener(BTBuzzDetailView view, CardShareInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		BTBuddyProfileActivity.showProfile(v.getContext(), info.getUserId());
	}
}
