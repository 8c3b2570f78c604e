package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.bean.BBUserInfo;
import com.btalk.manager.WhisperManager;

final class LikeClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	LikeClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		BBUserInfo user = BBBuddyProfileManager.getInstance().getUser(0);
		if (user == null) {
			return;
		}
		int userId = user.getUserId();
		if (WhisperManager.getInstance()._getBoolean("flip_like_confirm", true)) {
			view.showLikeConfirmDialog(userId);
			return;
		}
		view.onUserLiked(userId);
		view.showMatchDialog(userId);
		view.showNextUser(false);
	}
}
