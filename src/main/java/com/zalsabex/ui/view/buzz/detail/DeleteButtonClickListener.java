/*
 * A click asks the detail view to show its delete confirmation.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class DeleteButtonClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	DeleteButtonClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showDeleteConfirm();
	}
}
