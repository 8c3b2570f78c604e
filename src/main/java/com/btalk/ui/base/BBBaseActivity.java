/*
 * Hosts one BBBaseActionView, built by the subclass, inside a full-screen FrameLayout and forwards
 * Activity lifecycle callbacks to it. onCreate prepares the view in a fixed order: content
 * loading, then view init, then notification install. Resume and pause map to show and hide.
 * Destroy frees notifications before destroying the view. Activity results reach the view after
 * the platform handler has run.
 */
package com.btalk.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BBBaseActivity extends Activity
{
    protected BBBaseActionView m_view;

    protected abstract BBBaseActionView _createView();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        // _createView runs after setContentView, so the window already exists; it must not return
        // null, because every later lifecycle forward dereferences m_view.
        m_view = _createView();
        root.addView(m_view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        m_view._loadContent();
        m_view.onViewInit();
        m_view.onInstallBBNotification();
    }

    public final BBBaseActionView getActionView()
    {
        return m_view;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        m_view.onShowView();
    }

    @Override
    protected void onPause()
    {
        m_view.onHideView();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        m_view.onFreeBBNotification();
        m_view.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        m_view._onActivityResult(requestCode, resultCode, data);
    }
}
