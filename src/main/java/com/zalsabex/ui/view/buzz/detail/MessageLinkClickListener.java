/*
 * Link handler for the message text that has no share info of its own.
 */
package com.zalsabex.ui.view.buzz.detail;

final class MessageLinkClickListener extends ContentShareClickListener {
	MessageLinkClickListener(BTBuzzDetailView view) {
		super(view, null);
	}
}
