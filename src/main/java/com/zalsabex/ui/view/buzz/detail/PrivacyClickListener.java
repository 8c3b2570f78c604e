package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import android.widget.Toast;

import com.zalsabex.Red.R;

final class PrivacyClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	PrivacyClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(v.getContext(), R.string.label_circle_share, Toast.LENGTH_SHORT).show();
	}
}
