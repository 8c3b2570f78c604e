/*
 * Adapts a chat session's messages to a list view and handles taps on them. refresh snapshots
 * session.messages into a private list and notifies the view, so rows change only after a refresh.
 * getView fills a bt_chat_item row with the sender name, an image thumbnail or the text, and the
 * time; the user's own messages also get a status label. onItemClick acts by message type: it
 * opens the image, shows the location dialog or posts a club buzz click on the event bus. For
 * taps, the context must be a BBBaseActivity whose action view is a BTChatView.
 */
package com.zalsabex.ui.view.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.buzz.event.bus.BTEventBus;
import com.zalsabex.buzz.event.bus.BuzzEvent;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.core.AccountSession;
import com.btalk.data.ChatImageItem;
import com.btalk.manager.ImageCacheManager;
import com.btalk.manager.download.RemoteImageLoader;
import com.btalk.session.ChatSession;
import com.btalk.ui.base.BBBaseActivity;
import com.btalk.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChatBinder extends BaseAdapter implements AdapterView.OnItemClickListener
{
    private final Context context;
    private final ChatSession session;
    /**
     * Starts empty, so getCount is 0 until the first refresh.
     */
    private List<BBChatMsgInfo> items = new ArrayList<BBChatMsgInfo>();

    public ChatBinder(Context context, ChatSession session)
    {
        this.context = context;
        this.session = session;
    }

    public void refresh()
    {
        // Copies the session list, so later changes to session.messages don't reach the adapter
        // until the next refresh.
        items = new ArrayList<BBChatMsgInfo>(session.messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an id names a different message after a refresh
        // inserts older rows.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent)
    {
        // Inflates only when the list offers no recycled row; a recycled row still holds old
        // content, so every field below is set on each call.
        if (row == null)
            row = LayoutInflater.from(context).inflate(R.layout.bt_chat_item, parent, false);
        BBChatMsgInfo msg = items.get(position);
        boolean mine = msg.fromId == AccountSession.getInstance().getUserId();
        // A sender missing from session.members shows an empty name.
        String name = session.members.get(msg.fromId);
        ((TextView) row.findViewById(R.id.chat_item_name)).setText(name == null ? "" : name);
        Bitmap thumbnail = null;
        // Only image messages get a thumbnail; on a cache miss a remote load starts and this pass
        // draws the row without an image.
        if (msg.type == BBChatMsgInfo.TYPE_IMAGE)
        {
            thumbnail = ImageCacheManager.get(msg.thumbnail);
            if (!ImageCacheManager.contains(msg.thumbnail))
                RemoteImageLoader.getInstance().load(msg.thumbnail, null);
        }
        ImageView image = (ImageView) row.findViewById(R.id.chat_item_image);
        image.setImageBitmap(thumbnail);
        // With no bitmap the image view is GONE, so text rows take no space for it.
        image.setVisibility(thumbnail == null ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.chat_item_text)).setText(msg.type == BBChatMsgInfo.TYPE_IMAGE ? "" : msg.text);
        // msg.status indexes the chat_status string array, so it must lie within that array's
        // range; other users' messages get no status.
        String status = mine ? " " + context.getResources().getStringArray(R.array.chat_status)[msg.status] : "";
        ((TextView) row.findViewById(R.id.chat_item_status)).setText(TimeUtils.format("HH:mm", msg.timestamp) + status);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // An item that isn't a BBChatMsgInfo, such as a header row, is ignored.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof BBChatMsgInfo))
            return;
        BBChatMsgInfo msg = (BBChatMsgInfo) item;
        BTChatView chat = (BTChatView) ((BBBaseActivity) context).getActionView();
        if (msg.type == BBChatMsgInfo.TYPE_IMAGE)
            chat.showImage(new ChatImageItem(msg.text, msg.thumbnail, "0", 0, msg.whisper, Long.parseLong(msg.id), msg.timestamp));
        else if (msg.type == BBChatMsgInfo.TYPE_LOCATION)
            chat.showLocationDialog();
        else if (msg.type == BBChatMsgInfo.TYPE_CHECKIN)
            BTEventBus.getInstance().post("CLUB_BUZZ_CLICKED", new BuzzEvent(msg.id));
    }
}
