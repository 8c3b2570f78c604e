package com.zalsabex.ui.view.buzz.detail;

/**
 * Behaves exactly as CommentChangeObserver; only the type differs.
 */
final class CommentPostingListener extends CommentChangeObserver {
	CommentPostingListener(BTBuzzDetailView view) {
		super(view);
	}
}
