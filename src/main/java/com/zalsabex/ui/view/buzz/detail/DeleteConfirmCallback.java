/*
 * Confirm-dialog callback that deletes the shown post through the data model, whatever the event
 * data is.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.model.BuzzDataModel;
import com.btalk.ui.control.ConfirmDialogCallback;

final class DeleteConfirmCallback implements ConfirmDialogCallback {
	final BTBuzzDetailView view;

	DeleteConfirmCallback(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		BuzzDataModel.getInstance().deleteItem(view.buzzItem.getItemId());
	}
}
