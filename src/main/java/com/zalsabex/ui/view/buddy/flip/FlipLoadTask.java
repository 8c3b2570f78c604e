/*
 * Delayed task whose run reloads the flip view.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.util.DelayedRunnable;

final class FlipLoadTask extends DelayedRunnable {

	private final BTBuddyFlipView view;

	FlipLoadTask(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	protected void doRun() {
		view.reloadFlip();
	}
}
