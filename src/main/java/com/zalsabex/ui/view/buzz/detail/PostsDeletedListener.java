/*
 * Closes the detail screen when the event data equals the shown post's id; other ids are ignored.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.event.action.DataActionListener;

class PostsDeletedListener implements DataActionListener {
	final BTBuzzDetailView view;

	PostsDeletedListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		if (view.buzzItem.getItemId().equals(data)) {
			view.finishActivity();
		}
	}
}
