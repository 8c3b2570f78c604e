package com.zalsabex.ui.view.buzz.detail;

import android.content.Intent;
import android.net.Uri;

import com.btalk.ui.control.BTEmojiTextView;

final class MessageLinkClickListener implements BTEmojiTextView.OnLinkClickListener {
	final BTBuzzDetailView view;

	MessageLinkClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onLinkClick(String url) {
		view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
