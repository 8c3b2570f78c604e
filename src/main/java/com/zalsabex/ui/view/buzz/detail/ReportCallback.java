package com.zalsabex.ui.view.buzz.detail;

import android.widget.Toast;

import com.zalsabex.Red.R;
import com.btalk.model.BuzzDataModel;
import com.btalk.ui.control.TextInputListener;
import com.btalk.util.ResourceHelper;

final class ReportCallback implements TextInputListener {
	final BTBuzzDetailView view;
	final int reason;
	final String label;

	ReportCallback(BTBuzzDetailView view, int reason, String label) {
		this.view = view;
		this.reason = reason;
		this.label = label;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onFinish(String text) {
		BuzzDataModel.getInstance().report(view.buzzItem.getItemId(), reason, text);
		Toast.makeText(view.getContext(), ResourceHelper.formatString(R.string.text_report_sent, label), Toast.LENGTH_SHORT).show();
	}
}
