package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.bean.BBUserInfo;

final class DislikeClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	DislikeClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		BBUserInfo user = BBBuddyProfileManager.getInstance().getUser(0);
		if (user != null) {
			view.onUserDisliked(user.getUserId());
			view.showNextUser(false);
		}
	}
}
