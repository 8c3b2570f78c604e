/*
 * Behaves exactly as ItemChangeObserver; only the type differs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class PostItemSuccessListener extends ItemChangeObserver {
	PostItemSuccessListener(BTBuzzDetailView view) {
		super(view);
	}
}
