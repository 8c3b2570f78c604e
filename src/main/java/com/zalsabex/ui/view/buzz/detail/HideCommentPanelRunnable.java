/*
 * Hides the comment panel when run, so the step can be posted to a queue.
 */
package com.zalsabex.ui.view.buzz.detail;

final class HideCommentPanelRunnable implements Runnable {
	final BTBuzzDetailView view;

	HideCommentPanelRunnable(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.hideCommentPanel();
	}
}
