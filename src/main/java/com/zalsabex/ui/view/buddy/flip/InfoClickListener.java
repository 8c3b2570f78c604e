package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.zalsabex.ui.view.buddy.profile.BTBuddyProfileActivity;
import com.btalk.bean.BBUserInfo;

final class InfoClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	InfoClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		BBUserInfo user = BBBuddyProfileManager.getInstance().getUser(0);
		if (user != null) {
			BTBuddyProfileActivity.showProfile(view.getContext(), user.getUserId());
		}
	}
}
