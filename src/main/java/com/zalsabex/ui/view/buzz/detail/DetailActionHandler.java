/*
 * Opens the image browser for the media item given as event data, which must be a
 * BBDailyMediaInfo.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.btalk.bean.BBDailyMediaInfo;
import com.btalk.event.action.DataActionListener;

final class DetailActionHandler implements DataActionListener {
	final BTBuzzDetailView view;

	DetailActionHandler(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		view.openImageBrowser((BBDailyMediaInfo) data);
	}
}
