/*
 * A click on the failed panel shows the resend menu.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class FailedPanelClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	FailedPanelClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showResendMenu();
	}
}
