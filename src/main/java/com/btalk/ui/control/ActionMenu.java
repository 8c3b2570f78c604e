/*
 * Builds a list dialog from resource-string labels, keeping the caller's object for each label in
 * a parallel list at the same index. Items are added first, build() hands the labels to the
 * AlertDialog.Builder, and show() displays the dialog. A tap maps the clicked row index back to
 * its object and passes that object to the MenuItemClickListener.
 */
package com.btalk.ui.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.btalk.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public final class ActionMenu implements DialogInterface.OnClickListener
{
    private final AlertDialog.Builder builder;
    private final List<String> labels = new ArrayList<String>();
    private final List<Object> items = new ArrayList<Object>();
    private MenuItemClickListener listener;

    public ActionMenu(Context context)
    {
        builder = new AlertDialog.Builder(context);
    }

    public ActionMenu(Context context, String title)
    {
        this(context);
        builder.setTitle(title);
    }

    public void setListener(MenuItemClickListener listener)
    {
        this.listener = listener;
    }

    /** The choices here have no icon (-999). */
    public void addItem(int textId, int iconId, Object item)
    {
        labels.add(ResourceHelper.getString(textId));
        items.add(item);
    }

    public void build()
    {
        // The labels are copied into a new array here, so items added after build() do not appear
        // in the dialog.
        builder.setItems(labels.toArray(new String[0]), this);
    }

    public void show(View anchor)
    {
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // which is the tapped row, so labels and items must stay equal in length and order; a
        // listener must be set before any tap.
        listener.onMenuItemClick(items.get(which));
    }
}
