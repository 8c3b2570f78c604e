/*
 * Text view that lists mentioned users as "@name" entries, looking up each display name through
 * the buddy manager, and hides itself when the collection is empty.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.btalk.manager.BBBuddyRequestManager;

import java.util.Collection;

public class BBMentionUserControl extends TextView
{
    public BBMentionUserControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setMentionUserIds(Collection<Integer> userIds)
    {
        StringBuilder text = new StringBuilder();
        for (int userId : userIds)
            text.append(" @").append(BBBuddyRequestManager.getInstance().getUserInfo(userId).getDisplayName());
        // Each name is appended with a leading space, so trim removes the first one: two ids with
        // names A and B give "@A @B". An empty collection gives an empty string and GONE.
        setText(text.toString().trim());
        setVisibility(userIds.isEmpty() ? GONE : VISIBLE);
    }
}
