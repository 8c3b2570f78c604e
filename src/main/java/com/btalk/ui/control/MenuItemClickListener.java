/*
 * Receives the object that was registered with the chosen ActionMenu item.
 */
package com.btalk.ui.control;

public interface MenuItemClickListener
{
    void onMenuItemClick(Object item);
}
