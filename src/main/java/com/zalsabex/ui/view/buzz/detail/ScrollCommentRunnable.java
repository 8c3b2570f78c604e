/*
 * Scrolls the post detail's scroll view down to its bottom when run, so the last part of the
 * content shows.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class ScrollCommentRunnable implements Runnable {
	final BTBuzzDetailView view;

	ScrollCommentRunnable(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
