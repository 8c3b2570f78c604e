/*
 * Resend menu handler: choice 1001 resends the shown post, 1002 deletes it, and any other value
 * does nothing.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.model.BuzzDataModel;
import com.btalk.ui.control.MenuItemClickListener;

final class ResendMenuListener implements MenuItemClickListener {
	final BTBuzzDetailView view;

	ResendMenuListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onMenuItemClick(Object item) {
		if ((Integer) item == 1001) {
			BuzzDataModel.getInstance().resendItem(view.buzzItem.getItemId());
		} else if ((Integer) item == 1002) {
			BuzzDataModel.getInstance().deleteItem(view.buzzItem.getItemId());
		}
	}
}
