/*
 * Behaves exactly as ItemChangeObserver; only the type differs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class DataChangeObserver extends ItemChangeObserver {
	DataChangeObserver(BTBuzzDetailView view) {
		super(view);
	}
}
