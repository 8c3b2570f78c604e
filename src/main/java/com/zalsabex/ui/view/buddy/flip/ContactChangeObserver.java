package com.zalsabex.ui.view.buddy.flip;

import com.btalk.event.ChatEventObserver;
import com.btalk.loop.BBUILoop;

final class ContactChangeObserver implements ChatEventObserver {

	private final BTBuddyFlipView view;

	ContactChangeObserver(BTBuddyFlipView view) {
		this.view = view;
	}

	/** Changes come in bursts: they are redrawn once. */
	@Override
	public void onEvent(Object data) {
		BBUILoop.getInstance().cancel(view.loadRunnable);
		BBUILoop.getInstance().post(view.loadRunnable);
	}
}
