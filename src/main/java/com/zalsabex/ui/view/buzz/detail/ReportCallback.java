/*
 * When text input finishes, reports the shown post with the stored reason and the entered text.
 * Cancel does nothing, and the label argument is not kept.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.model.BuzzDataModel;
import com.btalk.ui.control.TextInputListener;

final class ReportCallback implements TextInputListener {
	final BTBuzzDetailView view;
	final int reason;

	ReportCallback(BTBuzzDetailView view, int reason, String label) {
		this.view = view;
		this.reason = reason;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onFinish(String text) {
		BuzzDataModel.getInstance().report(view.buzzItem.getItemId(), reason, text);
	}
}
