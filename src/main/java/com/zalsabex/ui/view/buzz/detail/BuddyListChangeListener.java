/*
 * Behaves exactly as ItemChangeObserver; only the type differs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class BuddyListChangeListener extends ItemChangeObserver {
	BuddyListChangeListener(BTBuzzDetailView view) {
		super(view);
	}
}
