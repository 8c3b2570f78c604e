/*
 * Likes the profile at index 0. When the stored flip_like_confirm flag is true, or missing, since
 * it defaults to true, a confirm dialog is shown instead. Otherwise the like, the match dialog and
 * the move to the next profile happen at once, in the same order LikeConfirmListener uses.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.manager.WhisperManager;

final class LikeClickListener implements View.OnClickListener {

	private final BTBuddyFlipView view;

	LikeClickListener(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		int userId = BBBuddyProfileManager.getInstance().getUser(0).getUserId();
		if (WhisperManager.getInstance()._getBoolean("flip_like_confirm", true)) {
			view.showLikeConfirmDialog(userId);
		} else {
			view.onUserLiked(userId);
			view.showMatchDialog(userId);
			view.showNextUser(false);
		}
	}
}
