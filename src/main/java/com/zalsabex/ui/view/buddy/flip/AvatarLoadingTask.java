/*
 * Starts downloading the avatar of the user at the head of the flip queue, with AvatarLoadedTask
 * to run on completion. An empty queue starts nothing.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.bean.BBUserInfo;
import com.btalk.manager.BBImageCacheManager;

final class AvatarLoadingTask implements Runnable {

	private final BTBuddyFlipView view;

	AvatarLoadingTask(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void run() {
		BBUserInfo user = BBBuddyProfileManager.getInstance().getUser(0);
		if (user != null) {
			BBImageCacheManager.getInstance().download(user.getAvatar(), new AvatarLoadedTask(view));
		}
	}
}
