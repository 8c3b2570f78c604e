/*
 * Posts the typed comment for the shown post through the shared buzz data model, then empties the
 * input field and hides the comment panel.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.btalk.model.BuzzDataModel;

final class SendButtonClickListener implements View.OnClickListener {
	final BTBuzzDetailView view;

	SendButtonClickListener(BTBuzzDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		BuzzDataModel.getInstance().postComment(view.buzzItem.getItemId(), view.commentInput.getText().toString());
		// The field is cleared only after its text has been read for postComment, so the
		// reordering would post an empty comment.
		view.commentInput.setText("");
		view.hideCommentPanel();
	}
}
