/*
 * Marker subclass of ActionBarItem that BBActionBar.addButton accepts and adds like any other
 * action.
 */
package com.btalk.ui.control;

public abstract class BBActionBarButton extends ActionBarItem
{
}
