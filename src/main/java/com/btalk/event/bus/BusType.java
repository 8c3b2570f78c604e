/*
 * Bus kinds passed to EventBus, which ignores the value.
 */
package com.btalk.event.bus;

public enum BusType
{
    UI_BUS
}
