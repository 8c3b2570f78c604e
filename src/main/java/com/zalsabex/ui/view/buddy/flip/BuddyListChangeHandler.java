/*
 * On any buddy list change, reposts the view's load task on the UI loop. Cancelling first drops a
 * still-pending copy, so the task is not queued twice.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.btalk.event.notification.NotificationHandler;
import com.btalk.loop.BBUILoop;

class BuddyListChangeHandler implements NotificationHandler {

	private final BTBuddyFlipView view;

	BuddyListChangeHandler(BTBuddyFlipView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		BBUILoop.getInstance().cancel(view.loadRunnable);
		BBUILoop.getInstance().post(view.loadRunnable);
	}
}
