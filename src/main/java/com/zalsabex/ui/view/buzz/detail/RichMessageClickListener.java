package com.zalsabex.ui.view.buzz.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RichMessageClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	RichMessageClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.richMessage.getUrl())));
	}
}
