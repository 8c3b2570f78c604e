/*
 * A click opens the detail view's options menu.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class MoreButtonClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	MoreButtonClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showOptionsMenu();
	}
}
