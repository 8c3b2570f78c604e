/*
 * Base view for group chats. Subclasses supply the session, presenter, config store, action bar
 * and tag overlay, while this class loads history, restores and saves drafts, and sends text,
 * media, contacts, locations, images and votes through the presenter. Incoming packets and status
 * changes reload the list host only when they concern this session. Each send carries a meta pair
 * whose first value is the send mode, where 1 means check-in. sendText forces mode 0 before
 * sending, while sendMedia sends with the current mode and then resets it to 0.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.Red.R;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.tag.BBClubTagOverlayListView;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.bean.BBVoteInfo;
import com.btalk.config.BBUserChatConfigInfo;
import com.btalk.data.ImageMeta;
import com.btalk.data.content.ChatContactContent;
import com.btalk.data.content.ChatLocationContent;
import com.btalk.data.content.ChatTextContent;
import com.btalk.net.ServerPacket;
import com.btalk.session.ChatPresenter;
import com.btalk.session.ChatSession;
import com.btalk.session.ChatSessionManager;
import com.btalk.ui.control.BBRefreshableChatListView;
import com.btalk.ui.control.BTChatEditText;
import com.btalk.util.TimeUtils;

public abstract class BTGroupChatView extends BTChatView
{
    /**
     * The session returned by getChatModel, assigned in the constructor before the presenter is
     * created.
     */
    protected ChatSession sessionInfo;
    /**
     * Presenter that sendText and sendMedia go through; the check-in click listeners also call it
     * directly.
     */
    public ChatPresenter chatPresenter;
    /** send mode: 0 a chat message, 1 a check-in */
    public int messageMetaFirst;
    /**
     * Second value of the meta pair sent with each message; this class only reads it.
     */
    public int messageMetaSecond;
    protected BBClubTagOverlayListView tagOverlay;
    protected BTChatEditText chatInput;
    protected View inputBar;
    /**
     * Becomes true on the first history packet for this session, so onLoadFinished runs once per
     * view.
     */
    private boolean loaded;

    public BTGroupChatView(Context context, long id)
    {
        super(context, id);
        // getChatModel and createChatPresenter run inside the constructor, before subclass field
        // initializers, so they must not rely on subclass fields. The session comes first so the
        // presenter can use it.
        sessionInfo = getChatModel();
        chatPresenter = createChatPresenter();
    }

    protected abstract ChatSession getChatModel();

    protected abstract ChatPresenter createChatPresenter();

    protected abstract BBUserChatConfigInfo getConfig();

    protected abstract void saveConfig(BBUserChatConfigInfo config);

    protected abstract void postLayoutUpdate();

    protected abstract void initActionBar();

    protected abstract void showTagOverlay();

    /**
     * Changes only the first meta value. For example, setSendMode(1) followed by sendMedia sends a
     * check-in, and sendMedia then sets the mode back to 0.
     */
    protected void setSendMode(int mode)
    {
        messageMetaFirst = mode;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // The base view's input and send panel are reused under group-chat names, so
        // contentEditText must be a BTChatEditText.
        chatInput = (BTChatEditText) contentEditText;
        inputBar = sendPanel;
        // The layout must hold a BBDateItemUIView with this id for the cast to succeed.
        dateView = (BBDateItemUIView) findViewById(R.id.chat_date);
    }

    @Override
    protected String getBackgroundImagePath()
    {
        return getConfig().background;
    }

    @Override
    protected void loadChat()
    {
        // The caption starts as the cached session title; packets for this chat refresh it through
        // onTitleChanged.
        setCaption(sessionInfo.title);
        BBClubChatProxyManager.getInstance().loadHistory(sessionInfo);
    }

    @Override
    protected void onShowChat()
    {
        BBUserChatConfigInfo config = getConfig();
        // A saved draft is restored only into an empty input, so text already typed is kept. The
        // saved whisper flag comes back with the draft.
        if (contentEditText.getText().length() == 0)
        {
            contentEditText.setText(config.draft);
            setWhisperMode(config.draftWhisper);
        }
        // The session is made active, then onEnterChat marks it read.
        ChatSessionManager.getInstance().setActiveSession(sessionId);
        onEnterChat();
    }

    @Override
    protected void onEnterChat()
    {
        BBClubChatProxyManager.getInstance().markRead(sessionId);
    }

    @Override
    protected void onLoadFinished()
    {
        // Runs after the first history page arrives: the action bar is set up first, then the
        // layout update.
        initActionBar();
        postLayoutUpdate();
    }

    @Override
    protected void saveDraft(String text, boolean whisper)
    {
        // The draft text and the whisper flag are written into one config object and persisted
        // together by saveConfig.
        BBUserChatConfigInfo config = getConfig();
        config.draft = text;
        config.draftWhisper = whisper;
        saveConfig(config);
    }

    @Override
    protected void sendText(String text)
    {
        // This path sends text with mode 0, so a check-in mode left by a menu is cleared first.
        setSendMode(0);
        // Whisper is signalled by an empty string when whisperMode is 1 and by null otherwise. The
        // pair carries the send mode and the second meta value.
        chatPresenter.sendText(text, whisperMode == 1 ? "" : null, new Pair<Integer, Integer>(messageMetaFirst, messageMetaSecond));
        reloadViewHost();
    }

    @Override
    protected void handleMessage(ChatTextContent content)
    {
        sendText(content.getText());
    }

    /** A message arrived (msgId set) or a page of the chat was loaded. */
    @Override
    protected void handleMessage(ServerPacket packet)
    {
        // Packets for other sessions are dropped.
        if (packet.sessionId != sessionId)
            return;
        // Every packet for this chat resets the caption to the session title, which replaces, for
        // example, the label that TypingObserver set.
        onTitleChanged(sessionInfo.title);
        // A packet with a msgId is a new message. The list reloads and the chat is marked read
        // only while it is active, and the load-finished step below is skipped.
        if (packet.msgId != null)
        {
            reloadViewHost();
            if (isActive)
                onEnterChat();
            return;
        }
        // Any other packet is a page of history, so the list host is reloaded directly.
        viewHost.reload();
        // Only the first page triggers onLoadFinished; pages loaded later through loadMore do not.
        if (!loaded)
        {
            loaded = true;
            onLoadFinished();
        }
    }

    @Override
    protected void reloadChat(long id)
    {
        // Besides this session's id, an id of 0 also reloads, so 0 matches every group chat view.
        if (id == sessionId || id == 0)
            viewHost.reload();
    }

    @Override
    protected void updateMessageStatus(String msgId, int status)
    {
        // The list reloads only when this session holds the message; the status value is not read
        // here.
        if (sessionInfo.find(msgId) != null)
            viewHost.reload();
    }

    @Override
    protected void onTitleChanged(String title)
    {
        setCaption(title);
    }

    @Override
    protected void onInputChanged(String text)
    {
        // Typing @ at the end opens the member tag overlay: "hi @" opens it, while "hi @a" does
        // not.
        if (text.endsWith("@"))
            showTagOverlay();
    }

    @Override
    protected String getDateForPosition(int position)
    {
        // The position is an adapter position, so header rows count toward it.
        ListView list = ((BBRefreshableChatListView) findViewById(R.id.buddy_chat_history)).getRefreshableView();
        Object item = list.getItemAtPosition(position);
        // Rows that are not BBChatMsgInfo give null. Message rows are formatted as an unpadded
        // day, an abbreviated month name and a four-digit year.
        return item instanceof BBChatMsgInfo ? TimeUtils.format("d MMM yyyy", ((BBChatMsgInfo) item).timestamp) : null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // A press on the list releases the input state, and returning false lets the touch
        // continue so the list can still scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            releaseInputState();
        return false;
    }

    @Override
    protected void onMediaTypeSelected(int type)
    {
        // Choosing a media type resets the send mode to 0.
        setSendMode(0);
    }

    @Override
    protected void handleMessage(ChatContactContent content)
    {
        // A contact is sent with its name as the text and its user id in the thumbnail slot, never
        // as a whisper.
        sendMedia(BBChatMsgInfo.TYPE_CONTACT, content.getName(), String.valueOf(content.getUserId()), false);
    }

    @Override
    protected void handleMessage(ChatLocationContent content)
    {
        // The location text is "lat, lng", so 1.3 and 103.8 give "1.3, 103.8"; no thumbnail is
        // sent.
        sendMedia(BBChatMsgInfo.TYPE_LOCATION, content.getLatitude() + ", " + content.getLongitude(), null, false);
    }

    @Override
    protected void sendChatMessage(long senderId, boolean encrypted, String fullPath, String thumbnailPath, String orientation, String whisper)
    {
        // Only the two paths and the encrypted flag are used, and encrypted is passed as
        // sendMedia's whisper flag.
        sendMedia(BBChatMsgInfo.TYPE_IMAGE, fullPath, thumbnailPath, encrypted);
    }

    @Override
    protected void sendImageMessage(String fullPath, String thumbnailPath, String orientation, String whisper, int size, ImageMeta meta)
    {
        // Any non-null whisper string counts as whisper, including the empty string that sendText
        // uses as its marker.
        sendMedia(BBChatMsgInfo.TYPE_IMAGE, fullPath, thumbnailPath, whisper != null);
    }

    @Override
    protected void forwardImageMessage(String fullPath, String thumbnailPath, String orientation, String whisper, int size, boolean encrypted)
    {
        sendMedia(BBChatMsgInfo.TYPE_IMAGE, fullPath, thumbnailPath, encrypted);
    }

    @Override
    protected void onVoteSelected(BBVoteInfo info)
    {
        sendMedia(BBChatMsgInfo.TYPE_VOTE, info.getText(), null, false);
    }

    /**
     * Sends with the current mode, where 1 makes the message a check-in. The mode is then reset to
     * 0 so the next send is normal, and the list host is reloaded.
     */
    public void sendMedia(int type, String text, String thumbnail, boolean whisper)
    {
        chatPresenter.sendMedia(type, text, thumbnail, whisper, messageMetaFirst == 1);
        setSendMode(0);
        reloadViewHost();
    }
}
