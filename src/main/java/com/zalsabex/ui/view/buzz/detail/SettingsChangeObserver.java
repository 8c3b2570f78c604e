/*
 * Behaves exactly like ItemChangeObserver for the given detail view and adds nothing of its own.
 */
package com.zalsabex.ui.view.buzz.detail;

final class SettingsChangeObserver extends ItemChangeObserver {
	SettingsChangeObserver(BTBuzzDetailView view) {
		super(view);
	}
}
