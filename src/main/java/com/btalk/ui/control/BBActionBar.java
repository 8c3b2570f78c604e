/*
 * Horizontal bar built in code with three parts from left to right: a back-arrow text that stays
 * hidden until a home listener is set, a caption, and a row of action buttons. Each added
 * ActionBarItem becomes an ImageButton that shows the item's drawable, stores the item as its tag
 * and calls doAction on click. addButton and removeAllButtons are aliases for addAction and
 * clearActions.
 */
package com.btalk.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BBActionBar extends LinearLayout
{
    private final TextView homeView;
    private final TextView captionView;
    private final LinearLayout actions;

    public BBActionBar(Context context)
    {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x1e, 0x6f, 0xb8));
        homeView = new TextView(context);
        homeView.setText("<");
        homeView.setTextColor(Color.WHITE);
        homeView.setPadding(24, 24, 24, 24);
        homeView.setVisibility(GONE);
        addView(homeView);
        captionView = new TextView(context);
        captionView.setTextColor(Color.WHITE);
        captionView.setTextSize(18);
        // Width 0 with weight 1 lets the caption take all space left over by the arrow and the
        // actions, which pushes the actions to the right edge.
        addView(captionView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actions = new LinearLayout(context);
        addView(actions);
    }

    public void setCaption(String caption)
    {
        captionView.setText(caption);
    }

    public CharSequence getCaption()
    {
        return captionView.getText();
    }

    public void setHomeAction(View.OnClickListener listener)
    {
        homeView.setOnClickListener(listener);
        // Passing null removes the listener and hides the arrow again.
        homeView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void addAction(final ActionBarItem item)
    {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(item.getDrawable());
        button.setTag(item);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                item.doAction(v);
            }
        });
        actions.addView(button);
    }

    public void addButton(BBActionBarButton button)
    {
        addAction(button);
    }

    public void clearActions()
    {
        actions.removeAllViews();
    }

    public void removeAllButtons()
    {
        clearActions();
    }
}
