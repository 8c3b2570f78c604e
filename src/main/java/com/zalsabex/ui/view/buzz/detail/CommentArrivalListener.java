/*
 * Behaves exactly as CommentChangeObserver; only the type differs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class CommentArrivalListener extends CommentChangeObserver {
	CommentArrivalListener(BTBuzzDetailView view) {
		super(view);
	}
}
