/*
 * A click opens the item popup anchored at the clicked view.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class RateButtonClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	RateButtonClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showItemPopup(v);
	}
}
