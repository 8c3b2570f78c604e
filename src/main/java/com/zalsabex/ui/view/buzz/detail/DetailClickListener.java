/*
 * A click on the detail area hides the comment panel.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	DetailClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.hideCommentPanel();
	}
}
