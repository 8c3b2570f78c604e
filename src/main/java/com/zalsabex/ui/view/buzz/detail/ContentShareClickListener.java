package com.zalsabex.ui.view.buzz.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.btalk.model.share.ContentShareInfo;

class ContentShareClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;
	final ContentShareInfo info;

	ContentShareClickListener(BTBuzzDetailView view, ContentShareInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
	}
}
