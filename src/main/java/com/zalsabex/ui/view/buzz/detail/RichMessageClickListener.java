/*
 * Opens the URL of the view's rich message through the base link handling.
 */
package com.zalsabex.ui.view.buzz.detail;

final class RichMessageClickListener extends ContentShareClickListener {
	RichMessageClickListener(BTBuzzDetailView view) {
		super(view, view.richMessage);
	}
}
