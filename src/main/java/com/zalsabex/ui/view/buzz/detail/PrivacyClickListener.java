/*
 * A click shows a short toast with the circle-share label. The view argument is not kept.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import android.widget.Toast;

import com.zalsabex.Red.R;

final class PrivacyClickListener implements View.OnClickListener {
	PrivacyClickListener(BTBuzzDetailView view) {
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(v.getContext(), R.string.label_circle_share, Toast.LENGTH_SHORT).show();
	}
}
