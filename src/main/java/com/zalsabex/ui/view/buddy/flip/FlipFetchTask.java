/*
 * Checks the profile at index 0. If there is none, the flip view reloads at once. Otherwise the
 * task requests that user's info, and UserInfoCallback reloads the view when the reply arrives.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.btalk.bean.BBUserInfo;
import com.btalk.manager.BBBuddyRequestManager;

final class FlipFetchTask implements Runnable {

	private final BTBuddyFlipView view;

	FlipFetchTask(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void run() {
		BBUserInfo user = BBBuddyProfileManager.getInstance().getUser(0);
		if (user == null) {
			view.reloadFlip();
		} else {
			BBBuddyRequestManager.getInstance().requestUserInfo(user.getUserId(), new UserInfoCallback(view, user.getUserId()));
		}
	}
}
