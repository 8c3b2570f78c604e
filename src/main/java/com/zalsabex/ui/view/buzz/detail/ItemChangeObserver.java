package com.zalsabex.ui.view.buzz.detail;

import android.view.ViewGroup;

import com.zalsabex.Red.R;
import com.btalk.event.action.SimpleActionListener;

/**
 * Binds the view again when its post (data: a post id) or what it shows of people (other data)
 * changed.
 */
class ItemChangeObserver implements SimpleActionListener {
	final BTBuzzDetailView view;

	ItemChangeObserver(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object data) {
		if (!(data instanceof String) || view.buzzItem.getItemId().equals(data)) {
			((ViewGroup) view.findViewById(R.id.dl_item_pic)).removeAllViews();
			view.onViewInit();
		}
	}
}
