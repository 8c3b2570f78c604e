/*
 * Opens the post's location address as a geo: URI query. The address is URL-encoded first so that
 * spaces and symbols survive in the URI.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.net.Uri;
import android.view.View;

final class AddressClickListener extends ContentShareClickListener {
	AddressClickListener(BTBuzzDetailView view) {
		super(view, null);
	}

	@Override
	public void onClick(View v) {
		onLinkClick("geo:0,0?q=" + Uri.encode(view.buzzItem.getLocationInfo().address));
	}
}
