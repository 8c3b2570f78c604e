/*
 * Subclass of BuddyListChangeHandler that only passes the flip view to its constructor.
 */
package com.zalsabex.ui.view.buddy.flip;

final class ContactChangeObserver extends BuddyListChangeHandler {

	ContactChangeObserver(BTBuddyFlipView view) {
		super(view);
	}
}
