/*
 * Delayed fallback that finishes the view's avatar loading when it runs; AvatarLoadedTask cancels
 * it once a download completes.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.util.DelayedRunnable;

final class AvatarTimeoutTask extends DelayedRunnable {

	private final BTBuddyFlipView view;

	AvatarTimeoutTask(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	protected void doRun() {
		view.finishAvatarLoading();
	}
}
