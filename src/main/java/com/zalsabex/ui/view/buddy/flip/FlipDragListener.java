package com.zalsabex.ui.view.buddy.flip;

interface FlipDragListener {
	/** Puts the dragged card back at its place, without the picture it was dragged with. */
	void resetFlipView();
}
