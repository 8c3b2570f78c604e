/*
 * When the event data equals the shown post's id, reloads the comment rows from the post. It then
 * queues a scroll runnable on the scroll view; events for other posts are ignored.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.event.action.DataActionListener;
import com.btalk.event.action.SimpleActionListener;

class CommentChangeObserver implements DataActionListener, SimpleActionListener {
	final BTBuzzDetailView view;

	CommentChangeObserver(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		if (view.buzzItem.getItemId().equals(data)) {
			view.commentController.setComments(view.buzzItem.getReadonlyCommentList());
			// Posting puts the runnable on the view's queue, so it runs after this handler returns
			// and the new rows are in place.
			view.scrollView.post(new ScrollCommentRunnable(view));
		}
	}
}
