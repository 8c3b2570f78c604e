/*
 * Behaves exactly as ItemChangeObserver; only the type differs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class PresenceObserver extends ItemChangeObserver {
	PresenceObserver(BTBuzzDetailView view) {
		super(view);
	}
}
