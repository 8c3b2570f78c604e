/*
 * A long press shows the copy menu for the stored text and consumes the event.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class MessageLongClickListener implements View.OnLongClickListener {
	final BTBuzzDetailView view;
	final String text;

	MessageLongClickListener(BTBuzzDetailView view, String text) {
		this.view = view;
		this.text = text;
	}

	@Override
	public boolean onLongClick(View v) {
		view.showCopyMenu(text);
		return true;
	}
}
