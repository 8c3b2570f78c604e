/*
 * Behaves exactly as ItemChangeObserver; only the type differs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class ContactChangeObserver extends ItemChangeObserver {
	ContactChangeObserver(BTBuzzDetailView view) {
		super(view);
	}
}
