package com.zalsabex.ui.view.buzz.detail;

import com.zalsabex.buzz.event.ui.BanClickEventListener;

/**
 * A ban (data: the post id) hides the author's posts, this one with them.
 */
final class BanClickListener extends PostsDeletedListener implements BanClickEventListener {
	BanClickListener(BTBuzzDetailView view) {
		super(view);
	}
}
