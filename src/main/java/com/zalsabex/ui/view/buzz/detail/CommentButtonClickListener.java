/*
 * A click opens the detail view's comment input.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class CommentButtonClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	CommentButtonClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showCommentInput();
	}
}
