/*
 * Behaves exactly as ItemChangeObserver; only the type differs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class EventAckedListener extends ItemChangeObserver {
	EventAckedListener(BTBuzzDetailView view) {
		super(view);
	}
}
