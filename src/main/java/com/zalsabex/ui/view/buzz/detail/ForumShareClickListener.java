/*
 * Opens the forum share's URL through the base link handling.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.model.share.ForumShareInfo;

final class ForumShareClickListener extends ContentShareClickListener {
	ForumShareClickListener(BTBuzzDetailView view, ForumShareInfo info) {
		super(view, info);
	}
}
