package com.btalk.ui.control;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a text; with links enabled, the web addresses in it are clickable and go to the listener.
 */
public class BTEmojiTextView extends TextView
{
    public interface OnLinkClickListener
    {
        void onLinkClick(String url);
    }

    private boolean links;
    private OnLinkClickListener linkListener;

    public BTEmojiTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void enableLinks()
    {
        links = true;
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener)
    {
        linkListener = listener;
    }

    public void setEmojiText(String text)
    {
        SpannableString span = new SpannableString(text);
        if (links && Linkify.addLinks(span, Linkify.WEB_URLS))
        {
            for (final URLSpan url : span.getSpans(0, span.length(), URLSpan.class))
            {
                span.setSpan(new ClickableSpan()
                {
                    @Override
                    public void onClick(View widget)
                    {
                        if (linkListener != null)
                            linkListener.onLinkClick(url.getURL());
                    }
                }, span.getSpanStart(url), span.getSpanEnd(url), 0);
                span.removeSpan(url);
            }
        }
        setText(span);
    }
}
