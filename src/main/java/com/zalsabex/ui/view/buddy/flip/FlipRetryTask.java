/*
 * Delayed task that moves the flip view on to the next profile with argument true.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.util.DelayedRunnable;

final class FlipRetryTask extends DelayedRunnable {

	private final BTBuddyFlipView view;

	FlipRetryTask(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	protected void doRun() {
		view.showNextUser(true);
	}
}
