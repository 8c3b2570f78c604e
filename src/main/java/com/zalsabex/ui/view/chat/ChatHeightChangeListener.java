package com.zalsabex.ui.view.chat;

/**
 * The keyboard opened (the view got lower by delta): the newest messages stay in sight.
 */
final class ChatHeightChangeListener implements HeightChangeListener
{
    final BTChatView view;

    ChatHeightChangeListener(BTChatView view)
    {
        this.view = view;
    }

    @Override
    public void onHeightChanged(int delta)
    {
        if (delta > 0 && view.viewHost != null)
            view.viewHost.scrollToBottom();
    }
}
