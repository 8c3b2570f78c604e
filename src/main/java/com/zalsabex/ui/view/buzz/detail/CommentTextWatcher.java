/*
 * After each edit to the comment text, asks the detail view to update its send button. The before
 * and during callbacks do nothing.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {
	final BTBuzzDetailView view;

	CommentTextWatcher(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		view.updateSendButton(view.sendButton);
	}
}
