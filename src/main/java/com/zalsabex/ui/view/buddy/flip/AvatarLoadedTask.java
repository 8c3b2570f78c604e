/*
 * Runs when the avatar download completes: cancels the view's pending timeout, if any, then
 * finishes avatar loading.
 */
package com.zalsabex.ui.view.buddy.flip;

final class AvatarLoadedTask implements Runnable {

	private final BTBuddyFlipView view;

	AvatarLoadedTask(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.timeoutRunnable != null) {
			view.timeoutRunnable.cancelRunnable();
		}
		view.finishAvatarLoading();
	}
}
