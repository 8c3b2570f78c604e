/*
 * Lays out a vertical screen with the action bar added first and the content view, loaded later,
 * filling the rest. It routes activity results to callbacks registered by request code and
 * forwards event registration to the global EventDispatcher; subclasses override the empty
 * life-cycle hooks.
 */
package com.btalk.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.btalk.event.ChatEventObserver;
import com.btalk.event.bus.EventDispatcher;
import com.btalk.ui.control.BBActionBar;
import com.btalk.ui.control.BBActionBarButton;

/**
 * A screen: an action bar above the content inflated from _getContentViewId(). The hosting
 * BBBaseActivity calls the life-cycle hooks.
 */
public abstract class BBBaseActionView extends LinearLayout
{
    protected BBActionBar m_actionBar;
    protected View m_contentView;
    /**
     * One callback per request code; registering the same code again replaces the earlier one.
     */
    private final SparseArray<ActivityResultCallback> resultCallbacks = new SparseArray<ActivityResultCallback>();

    public BBBaseActionView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        m_actionBar = new BBActionBar(context);
        addView(m_actionBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract int _getContentViewId();

    final void _loadContent()
    {
        // Inflated without attaching so that the layout params below apply; height 0 with weight 1
        // makes the content take all space under the bar. Calling this twice would add a second
        // content view.
        m_contentView = getInflater().inflate(_getContentViewId(), this, false);
        addView(m_contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public LayoutInflater getInflater()
    {
        return LayoutInflater.from(getContext());
    }

    public Activity getActivity()
    {
        // Assumes the view was created with an Activity context; any other context makes this cast
        // throw.
        return (Activity) getContext();
    }

    public void setCaption(String caption)
    {
        m_actionBar.setCaption(caption);
    }

    protected void _addActionButton(BBActionBarButton button)
    {
        m_actionBar.addButton(button);
    }

    public void register(String name, ChatEventObserver listener)
    {
        // Registrations stay with the global dispatcher until unregister is called with the same
        // name and listener.
        EventDispatcher.getInstance().register(name, listener);
    }

    public void unregister(String name, ChatEventObserver listener)
    {
        EventDispatcher.getInstance().unregister(name, listener);
    }

    public void registerActivityForResultCallback(int requestCode, ActivityResultCallback callback)
    {
        resultCallbacks.put(requestCode, callback);
    }

    final void _onActivityResult(int requestCode, int resultCode, Intent data)
    {
        ActivityResultCallback callback = resultCallbacks.get(requestCode);
        // Results for codes with no callback are ignored.
        if (callback != null)
            callback.onActivityResult(resultCode, data);
    }

    public void onViewInit()
    {
    }

    public void onShowView()
    {
    }

    public void onHideView()
    {
    }

    public void onInstallBBNotification()
    {
    }

    public void onFreeBBNotification()
    {
    }

    public void onDestroy()
    {
    }

    public void releaseInputState()
    {
    }

    public void finishActivity()
    {
        getActivity().finish();
    }
}
