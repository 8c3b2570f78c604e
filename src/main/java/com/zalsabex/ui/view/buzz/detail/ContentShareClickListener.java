/*
 * Base for links in a post. A click opens the stored share info's URL, and any link click opens
 * its URL with an ACTION_VIEW intent from the view's context. With null info, onClick would fail
 * on info.getUrl(), so null-info subclasses rely on onLinkClick or their own onClick.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.btalk.model.share.TransferInfo;
import com.btalk.ui.control.BTEmojiTextView;

class ContentShareClickListener implements View.OnClickListener, BTEmojiTextView.OnLinkClickListener {
	final BTBuzzDetailView view;
	final TransferInfo info;

	ContentShareClickListener(BTBuzzDetailView view, TransferInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		onLinkClick(info.getUrl());
	}

	@Override
	public void onLinkClick(String url) {
		view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
