/*
 * Turns web URLs in plain text into clickable spans that report the URL to a listener instead of
 * opening it. setEmojiText linkifies the text, swaps each URLSpan for a ClickableSpan over the
 * same range and then sets the result. enableLinks installs LinkMovementMethod, which clicks on
 * spans need in order to be handled.
 */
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

public class BTEmojiTextView extends TextView
{
    public interface OnLinkClickListener
    {
        void onLinkClick(String url);
    }

    private OnLinkClickListener linkListener;

    public BTEmojiTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void enableLinks()
    {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener)
    {
        linkListener = listener;
    }

    public void setEmojiText(String text)
    {
        SpannableString span = new SpannableString(text);
        Linkify.addLinks(span, Linkify.WEB_URLS);
        for (final URLSpan url : span.getSpans(0, span.length(), URLSpan.class))
        {
            span.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    // A listener must be set before any link is tapped.
                    linkListener.onLinkClick(url.getURL());
                }
            }, span.getSpanStart(url), span.getSpanEnd(url), 0);
            // Removing the URLSpan leaves the ClickableSpan as the only link over that range.
            span.removeSpan(url);
        }
        setText(span);
    }
}
