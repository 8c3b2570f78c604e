package com.zalsabex.ui.view.buzz.detail;

/**
 * Behaves exactly as CommentChangeObserver; only the type differs.
 */
final class CommentsDeletedListener extends CommentChangeObserver {
	CommentsDeletedListener(BTBuzzDetailView view) {
		super(view);
	}
}
